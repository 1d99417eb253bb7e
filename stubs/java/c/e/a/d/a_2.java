// Stand-in for Guava's Objects and Preconditions helpers under their obfuscated name
// (c.e.a.d.a_2), used by d/a: each member hands the work to Guava.
package c.e.a.d;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

public final class a_2 {

    /** Objects.equal. */
    public static boolean J(Object a, Object b) {
        return Objects.equal(a, b);
    }

    /** Preconditions.checkNotNull. */
    public static <T> T u(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    /** Preconditions.checkArgument. */
    public static void j(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }
}
