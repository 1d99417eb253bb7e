/*
 * Holds four views of a list row, a title, a subtitle and an icon in a frame root, set once by the
 * constructor from views the caller has already found.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class IconTextItemBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * nameTv and subtitleTv map to titleText and subtitleText; the two RelativeLayout layers are
     * taken but not stored.
     */
    public IconTextItemBinding(@NonNull FrameLayout rootLayout, @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView subtitleTv, @NonNull AppCompatImageView iconIv, @NonNull RelativeLayout viewBackground, @NonNull RelativeLayout viewForeground) {
        this.rootLayout = rootLayout;
        this.titleText = nameTv;
        this.subtitleText = subtitleTv;
        this.iconImage = iconIv;
    }
}
