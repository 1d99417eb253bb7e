/*
 * Abstract type: h returns an e_2 for a descriptor and options; a returns a String.
 */
package d.a;

public abstract class c_2 {
    public abstract <RequestT, ResponseT> e_2<RequestT, ResponseT> h(
            l0<RequestT, ResponseT> methodDescriptor,
            b_2 callOptions);

    public abstract String a();
}
