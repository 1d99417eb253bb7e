/*
 * Inflates the item_cover layout, optionally adds it to a parent, and checks for an image and a
 * linear container before wrapping them. The root view is exposed twice, as rootLayout and
 * rootContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.quavitro.azrock.R;

public final class ItemCoverBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageCover;

    @NonNull
    public final LinearLayout linMain;

    @NonNull
    public final RelativeLayout rootContainer;

    public ItemCoverBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatImageView imageCover, @NonNull LinearLayout linMain, @NonNull RelativeLayout root) {
        this.rootLayout = rootLayout;
        this.imageCover = imageCover;
        this.linMain = linMain;
        this.rootContainer = root;
    }

    @NonNull
    public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still gives the root layout params from the
        // parent. Attaching is done by hand below so that root stays the item itself, rather than
        // the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.item_cover, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId:
        {
            id = R.id.imageCover;
            AppCompatImageView imageCover = (AppCompatImageView) root.findViewById(R.id.imageCover);
            if (imageCover != null) {
                id = R.id.linMain;
                LinearLayout linMain = (LinearLayout) root.findViewById(R.id.linMain);
                if (linMain != null) {
                    // The same RelativeLayout is passed for both rootLayout and root, so both
                    // fields refer to one object.
                    RelativeLayout rootLayout = (RelativeLayout) root;
                    return new ItemCoverBinding(rootLayout, imageCover, linMain, rootLayout);
                }
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
