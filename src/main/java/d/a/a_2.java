package d.a;

import com.google.common.base.Objects;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Map from typed c_2 keys to values. Equality and hashing depend on the entries, not on instance
 * identity.
 */
public final class a_2 {
    /** The empty instance. */
    public static final a_2 a = new a_2(Collections.emptyMap());
    /**
     * c_2 does not override equals, so two keys with the same name are always distinct entries.
     */
    public final Map<c_2<?>, Object> b;

    public a_2(Map<c_2<?>, Object> values) {
        this.b = values;
    }

    /**
     * Returns a new builder based on the empty instance.
     *
     * @return the newly created {@link b_2}
     */
    public static b_2 a() {
        return new b_2(a);
    }

    /**
     * Returns a new builder based on this instance. Values set on the builder take precedence
     * over the values of this instance.
     *
     * @return the newly created {@link b_2} derived from this instance.
     */
    public b_2 b() {
        return new b_2(this);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || a_2.class != object.getClass()) {
            return false;
        }

        a_2 other = (a_2) object;
        // The sizes must match first, so checking this side's keys against the other is enough for
        // equality.
        if (this.b.size() != other.b.size()) {
            return false;
        }

        for (Map.Entry<c_2<?>, Object> entry : this.b.entrySet()) {
            if (!other.b.containsKey(entry.getKey())) {
                return false;
            }

            if (!Objects.equal(entry.getValue(), other.b.get(entry.getKey()))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<c_2<?>, Object> entry : b.entrySet()) {
            // Summing per-entry hashes ignores order. Entries hashing to 5 and 9 give 14 in either
            // iteration order, which keeps equal maps equal in hash.
            hash += Arrays.hashCode(new Object[]{entry.getKey(), entry.getValue()});
        }
        return hash;
    }

    @Override
    public String toString() {
        return b.toString();
    }

    /** Builder for {@link a_2}. */
    public static final class b_2 {

        public Map<c_2<?>, Object> b;
        public a_2 a;

        public b_2(a_2 base) {
            this.a = base;
        }

        /**
         * Specify that the created instance should have the specified key/value pair present.
         *
         * @param k The key for the value.
         * @param v The value corresponding to the provided key.
         * @param <T> The type of the value for the given key.
         * @return {@code this}
         */
        public <T> b_2 b(c_2<T> k, T v) {
            // The map is created only on the first put. A builder with no puts returns its base
            // unchanged.
            if (b == null) {
                b = new IdentityHashMap<>(1);
            }
            b.put(k, v);
            return this;
        }

        /**
         * Creates a new instance with the specified key/value pairs.
         *
         * @return the built instance.
         */
        public a_2 a() {
            // With nothing set, the base instance itself is returned, with no copy.
            if (b != null) {
                // Copy in the base's values that were not set on this builder
                for (Map.Entry<c_2<?>, Object> keyValue : a.b.entrySet()) {
                    // Values set on the builder win over the base's values for the same key.
                    if (!b.containsKey(keyValue.getKey())) {
                        b.put(keyValue.getKey(), keyValue.getValue());
                    }
                }
                // The built instance becomes the new base and the map is reset. Later puts then
                // start a fresh map instead of changing the returned instance.
                a = new a_2(b);
                b = null;
            }

            return a;
        }
    }

    public static final class c_2<T> {

        public final String a;

        /**
         * The name is used only by toString.
         */
        public c_2(String name) {
            this.a = name;
        }

        @Override
        public String toString() {
            return a;
        }
    }
}
