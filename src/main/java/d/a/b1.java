package d.a;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps one p per thread in a ThreadLocal.
 */
public final class b1 extends p.g_2 {

    public static final Logger a = Logger.getLogger(b1.class.getName());

    /**
     * Holds the context attached to each thread; the default {@code p.j} is stored as null.
     */
    public static final ThreadLocal<p> b = new ThreadLocal<>();

    /**
     * Returns the context attached to the current thread.
     *
     * @return the attached context, or {@code p.j} when none is set
     */
    @Override
    public p a() {
        p ctx = b.get();
        // An empty slot reads as p.j, so callers never get null.
        return ctx == null ? p.j : ctx;
    }

    /**
     * Attaches a new context to the current thread.
     *
     * @param toDetach {@link p} The context expected to be attached now.
     * @param toAttach {@link p} the context to attach
     */
    @Override
    public void b(p toDetach, p toAttach) {
        // A mismatch is only logged with a stack trace. The new value is still stored.
        if (a() != toDetach) {
            a.log(
                    Level.SEVERE,
                    "Context was not attached when detaching",
                    new Throwable().fillInStackTrace());
        }
        // The toAttach parameter could be p.j;
        // we won't set it up, just remove
        if (toAttach != p.j) {
            b.set(toAttach);
        } else {
            b.set(null);
        }
    }

    /**
     * Set toAttach to current ThreadLocal.
     *
     * @param toAttach {@link p} the context to attach
     * @return the previously attached {@code p}
     */
    @Override
    public p c(p toAttach) {
        // Unlike b, this stores toAttach as given, even p.j. a() still reads either form as p.j.
        p previous = a();
        b.set(toAttach);
        return previous;
    }
}
