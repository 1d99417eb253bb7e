/*
 * Inflates the play_list_item row, optionally adds it to a parent, and checks seven child views
 * before wrapping them. Lookups run in a fixed order inside nested ifs, with id updated before
 * each one so that the first absent view is named in the exception. Every view found is kept,
 * including the row's background and foreground layers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.quavitro.azrock.R;

public final class PlayListItemBinding {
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

    /**
     * All eight parameters are stored unchanged and in order, so the binding exposes the whole
     * row.
     */
    public PlayListItemBinding(@NonNull FrameLayout rootLayout, @NonNull AppCompatTextView description, @NonNull AppCompatTextView name, @NonNull AppCompatTextView price, @NonNull AppCompatImageView selected, @NonNull AppCompatImageView thumbnail, @NonNull RelativeLayout viewBackground, @NonNull RelativeLayout viewForeground) {
        this.rootLayout = rootLayout;
        this.descriptionText = description;
        this.nameText = name;
        this.priceText = price;
        this.selectedImage = selected;
        this.thumbnailImage = thumbnail;
        this.viewBackground = viewBackground;
        this.viewForeground = viewForeground;
    }

    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params suited to that
        // parent without adding it there.
        View root = inflater.inflate(R.layout.play_list_item, parent, false);
        // parent must be non-null when attachToParent is true. Adding by hand keeps root, not the
        // parent that inflate would return when attaching, as the view the binding wraps.
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId:
        {
            // Each lookup below repeats the same two steps, set id and then search, so that a null
            // result is reported under the id just tried.
            id = R.id.description;
            AppCompatTextView description = (AppCompatTextView) root.findViewById(R.id.description);
            if (description != null) {
                id = R.id.name;
                AppCompatTextView name = (AppCompatTextView) root.findViewById(R.id.name);
                if (name != null) {
                    id = R.id.price;
                    AppCompatTextView price = (AppCompatTextView) root.findViewById(R.id.price);
                    if (price != null) {
                        id = R.id.selected;
                        AppCompatImageView selected = (AppCompatImageView) root.findViewById(R.id.selected);
                        if (selected != null) {
                            id = R.id.thumbnail;
                            AppCompatImageView thumbnail = (AppCompatImageView) root.findViewById(R.id.thumbnail);
                            if (thumbnail != null) {
                                id = R.id.view_background;
                                RelativeLayout viewBackground = (RelativeLayout) root.findViewById(R.id.view_background);
                                if (viewBackground != null) {
                                    id = R.id.view_foreground;
                                    RelativeLayout viewForeground = (RelativeLayout) root.findViewById(R.id.view_foreground);
                                    if (viewForeground != null) {
                                        // The root must be a FrameLayout for this cast to succeed.
                                        return new PlayListItemBinding((FrameLayout) root, description, name, price, selected, thumbnail, viewBackground, viewForeground);
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only through a break. For example, a layout with no price view fails after
        // description and name were found, and the message names the price id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
