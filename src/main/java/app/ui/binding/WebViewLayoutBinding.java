package app.ui.binding;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds only the root and the web view; the item container and progress image passed to the
 * constructor are accepted but not kept.
 */
public final class WebViewLayoutBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final WebView webView;

    /**
     * Every argument is required non-null, even the two that are discarded after construction.
     */
    public WebViewLayoutBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout itemMain, @NonNull AppCompatImageView progressBar1, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.webView = webView;
    }
}
