/*
 * Keeps the root and one image view of an image layout; the constructor also takes a second image
 * view and a WebView but stores neither.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class ImageLayoutBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    public ImageLayoutBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView progressBar1, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }
}
