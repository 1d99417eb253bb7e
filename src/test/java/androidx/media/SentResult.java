package androidx.media;

/** A Result for calling a browser service directly (Result's constructor is package-private): keeps what is sent. */
public class SentResult<T> extends MediaBrowserServiceCompat.Result<T> {
    public T sent;

    public SentResult() {
        // The argument only labels this result.
        super("test");
    }

    /**
     * onResultSent is package-private, which is why this class sits in androidx.media.
     */
    @Override
    void onResultSent(T result) {
        sent = result;
    }
}
