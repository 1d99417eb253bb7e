// Stand-in for io.grpc's Metadata (obfuscated d.a.k0), which is not on the classpath: only the
// members d/a uses. The encoding comes from Guava.
package d.a;

import com.google.common.io.BaseEncoding;

public final class k0 {

    /** Base64 without padding, for binary header values. */
    public static final BaseEncoding b = BaseEncoding.base64().omitPadding();

    /** A header key. */
    public static final class f_2<T> {

        private f_2() {
        }

        /** A key with the given name; pseudo tells whether the name starts with ':'. */
        public static <T> f_2<T> b(String name, boolean pseudo, i_2<T> marshaller) {
            // The name and marshaller are dropped, so every key is alike, unlike io.grpc, whose
            // keys keep their name.
            return new f_2<>();
        }
    }

    /** Turns header values to and from ASCII text. */
    public interface i_2<T> {
    }
}
