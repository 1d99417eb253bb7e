// Stand-in for io.grpc's MethodDescriptor (obfuscated d.a.l0), which is not on the classpath:
// d/a uses it only as a type.
package d.a;

public final class l0<ReqT, RespT> {
}
