// Stand-in for io.grpc's CallOptions (obfuscated d.a.b_2), which is not on the classpath: d/a
// uses it only as a type.
package d.a;

public final class b_2 {
}
