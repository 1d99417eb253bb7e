package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.quavitro.azrock.R;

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

    /**
     * Inflates activity_blog without a parent. Each child is looked up by the id spelled as its
     * constructor parameter; the first one missing is named in the exception.
     */
    @NonNull
    public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_blog, null, false);
        int id;
        missingId:
        {
            id = R.id.itemMain;
            RelativeLayout itemMain = (RelativeLayout) root.findViewById(id);
            if (itemMain == null) break missingId;
            id = R.id.progressBar1;
            AppCompatImageView progressBar1 = (AppCompatImageView) root.findViewById(id);
            if (progressBar1 == null) break missingId;
            id = R.id.webView;
            WebView webView = (WebView) root.findViewById(id);
            if (webView == null) break missingId;
            return new WebViewLayoutBinding((RelativeLayout) root, itemMain, progressBar1, webView);
        }
        // Reached only through a break; id then holds the first view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
