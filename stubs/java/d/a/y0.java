// Stand-in for io.grpc's Status (obfuscated d.a.y0), which is not on the classpath: only the
// members d/a uses (the two status header keys).
package d.a;

public final class y0 {

    /** Header key of the status code. */
    public static final k0.f_2<y0> l = k0.f_2.b("grpc-status", false, new k0.i_2<y0>() {
    });

    /** Header key of the status message. */
    public static final k0.f_2<String> n = k0.f_2.b("grpc-message", false, new k0.i_2<String>() {
    });
}
