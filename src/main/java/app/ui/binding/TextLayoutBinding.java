/*
 * Holds the root, an image view and one text view of an item layout, set once from views the
 * caller has already found.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextLayoutBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Of thirteen parameters, three are stored. textView receives the argument named textView2,
     * not the one named textView, and textName is typed as a button.
     */
    public TextLayoutBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout itemMain, @NonNull AppCompatImageView imageView, @NonNull AppCompatButton textName, @NonNull AppCompatImageButton aButtonLike, @NonNull AppCompatImageButton aButtonSHare, @NonNull AppCompatButton aButtonBuy, @NonNull AppCompatImageView progressBar1, @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textType, @NonNull AppCompatTextView textData, @NonNull AppCompatTextView textLine, @NonNull AppCompatTextView textView2) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView2;
    }
}
