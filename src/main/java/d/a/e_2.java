/*
 * Abstract generic type whose nested listener receives headers, messages and a final y0 status
 * with trailers; the outer methods take that listener with headers, an int count, text with a
 * cause, and ReqT messages.
 */
package d.a;

public abstract class e_2<ReqT, RespT> {

    public abstract static class a_2<T> {

        public abstract void b(k0 headers);

        public abstract void c(T message);

        public abstract void a(y0 status, k0 trailers);
    }

    public abstract void e(a_2<RespT> responseListener,
                           k0 headers);

    public abstract void c(int numMessages);

    public abstract void a(String message,
                           Throwable cause);

    public abstract void b();

    public abstract void d(ReqT message);
}
