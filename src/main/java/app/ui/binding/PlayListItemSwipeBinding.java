/*
 * Holds a list row's text views, thumbnail, selection image and background and foreground layers,
 * all passed in by the caller. It does no lookup of its own, so the caller must find the views
 * first. The constructor takes the same eight views in the same order as PlayListItemBinding.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class PlayListItemSwipeBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatImageView selectedImage;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    @NonNull
    public final RelativeLayout viewBackground;

    @NonNull
    public final RelativeLayout viewForeground;

    public PlayListItemSwipeBinding(@NonNull FrameLayout rootLayout, @NonNull AppCompatTextView description, @NonNull AppCompatTextView name, @NonNull AppCompatTextView price, @NonNull AppCompatImageView selected, @NonNull AppCompatImageView thumbnail, @NonNull RelativeLayout viewBackground, @NonNull RelativeLayout viewForeground) {
        this.rootLayout = rootLayout;
        this.descriptionText = description;
        this.nameText = name;
        this.priceText = price;
        this.selectedImage = selected;
        this.thumbnailImage = thumbnail;
        this.viewBackground = viewBackground;
        this.viewForeground = viewForeground;
    }
}
