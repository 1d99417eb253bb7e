// Stand-in for io.grpc's Context (obfuscated d.a.p), which is not on the classpath: only the
// members d/a uses (the root context and the storage that d.a.b1 extends).
package d.a;

public class p {

    /** The root context. */
    public static final p j = new p();

    /** Keeps the current context. */
    public abstract static class g_2 {

        /** The current context. */
        public abstract p a();

        /** Replaces toDetach, the current context, with toAttach. */
        public abstract void b(p toDetach, p toAttach);

        /** Makes toAttach current and returns the context it replaced. */
        public abstract p c(p toAttach);
    }
}
