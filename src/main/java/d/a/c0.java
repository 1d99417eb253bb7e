package d.a;

import com.google.common.io.BaseEncoding;

import java.nio.charset.Charset;

public final class c0 {
    public static final Charset a = Charset.forName("US-ASCII");

    public static final BaseEncoding b = k0.b;

    // The flag passed on tells whether the name starts with ':'
    public static <T> k0.f_2<T> a(String name,
                                  a_2<T> marshaller) {
        // Checking isEmpty first keeps charAt(0) from throwing on an empty name.
        return k0.f_2.b(name, !name.isEmpty() && name.charAt(0) == ':', marshaller);
    }

    public interface a_2<T> extends k0.i_2<T> {}
}
