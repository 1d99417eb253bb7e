package d.a;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicLong;

/**
 * An ID that identifies a unique object instance of a class.
 */
public final class b0 {

    public final String b;
    public final String c_4;
    public final long d;

    public b0(final String typeName, final String id, final long sequence) {
        Preconditions.checkNotNull(typeName, "typeName");
        // typeName must be non-null and non-empty. id may be null.
        Preconditions.checkArgument(!typeName.isEmpty(), "empty type");
        // Preferrably a class name or simple name
        this.b = typeName;
        // Optional
        this.c_4 = id;
        // A long from an AtomicLong incrementAndGet()
        this.d = sequence;
    }

    /**
     * Creates an new id using a class object.
     *
     * @param type        the class that identifies what this id is attached to.
     * @param description an optional description; can be null
     * @return the unique object id, based on a class
     */
    public static b0 a(final Class<?> type, final String description) {
        Preconditions.checkNotNull(type, "type");

        String typeName = type.getSimpleName();
        // An empty simple name is handled by falling back to the full name.
        if (typeName.isEmpty()) {
            // probably an anonymous class
            final Package pkg = type.getPackage();
            // Strips the package prefix. For example, "com.x.Foo$1" in package "com.x" becomes
            // "Foo$1".
            typeName = type.getName().substring(pkg.getName().length() + 1);
        }

        return b0.b(typeName, description);
    }

    // Not random from Random, we are calling incrementAndGet() from AtomicLong
    public static b0 b(String typeName, String description) {
        // One counter is shared by every type, so sequence numbers start at 1 and never repeat
        // within the process until the long wraps.
        long num = b0.a.incrementAndGet();
        return new b0(typeName, description, num);
    }

    public static final AtomicLong a = new AtomicLong();

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Formats as "Foo<3>", or "Foo<3>: (desc)" when an id is set.
        sb.append(b + "<" + d + ">");
        if (c_4 != null) {
            sb.append(": (");
            sb.append(c_4);
            sb.append(')');
        }
        return sb.toString();
    }

}
