/*
 * Holds two k0.f_2 constants taken directly from y0's fields n and l.
 */
package d.a;

public final class d0 {

    public static final k0.f_2<String> a = y0.n;

    public static final k0.f_2<y0> b = y0.l;
}
