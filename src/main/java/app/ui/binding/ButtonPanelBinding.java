/*
 * Holds final references to the views of a panel with five buttons, an image and a text, set once
 * by the constructor. Nothing is looked up here, so the caller must pass views it has already
 * found.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ButtonPanelBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatButton thirdButton;

    @NonNull
    public final AppCompatButton fourthButton;

    @NonNull
    public final AppCompatButton fifthButton;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Parameters map to fields by position, not by name: rateCloseButton becomes firstButton,
     * bUpDownLetter becomes fifthButton and progressBar1 becomes imageView. itemMain is accepted
     * but kept in no field.
     */
    public ButtonPanelBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout itemMain, @NonNull AppCompatButton rateCloseButton, @NonNull AppCompatButton ratePositiveButton, @NonNull AppCompatButton rateNegativeButton, @NonNull AppCompatButton bCapslock, @NonNull AppCompatButton bUpDownLetter, @NonNull AppCompatImageView progressBar1, @NonNull AppCompatTextView textName) {
        this.rootLayout = rootLayout;
        this.firstButton = rateCloseButton;
        this.secondButton = ratePositiveButton;
        this.thirdButton = rateNegativeButton;
        this.fourthButton = bCapslock;
        this.fifthButton = bUpDownLetter;
        this.imageView = progressBar1;
        this.textView = textName;
    }
}
