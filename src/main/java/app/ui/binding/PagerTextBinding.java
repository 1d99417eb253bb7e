/*
 * Binds an already inflated view without inflating anything, and keeps its root, a pager and two
 * text views. bind checks ten children, then hands them to the constructor by position. The
 * parameter names there differ from the layout ids, so the stored fields follow position, not
 * name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.quavitro.azrock.R;

public final class PagerTextBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Only the 2nd, 7th and 9th parameters after the root are stored: programDescription becomes
     * titleText, viewRecordings becomes viewPager and aboutStation becomes subtitleText.
     */
    public PagerTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView stationName, @NonNull AppCompatTextView programDescription, @NonNull AppCompatImageView logoImageView, @NonNull ConstraintLayout imageContainer, @NonNull AppCompatTextView programName, @NonNull ConstraintLayout container, @NonNull ViewPager2 viewRecordings, @NonNull ConstraintLayout containerScroll, @NonNull AppCompatTextView aboutStation, @NonNull ConstraintLayout containerAbout) {
        this.rootLayout = rootLayout;
        this.titleText = programDescription;
        this.viewPager = viewRecordings;
        this.subtitleText = aboutStation;
    }

    /**
     * Binds an already inflated fragment_upnext view; its children are looked up in constructor
     * order and the first one missing is named in the exception.
     */
    @NonNull
    public static PagerTextBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The view comes from the caller, so every id must exist somewhere in its subtree. A
            // view inflated from another layout fails on the first id it lacks.
            id = R.id.StationName;
            AppCompatTextView stationName = (AppCompatTextView) view.findViewById(id);
            if (stationName == null) break missingId;
            id = R.id.artist_upnext;
            AppCompatTextView artistUpnext = (AppCompatTextView) view.findViewById(id);
            if (artistUpnext == null) break missingId;
            id = R.id.backgroundImageView;
            AppCompatImageView backgroundImageView = (AppCompatImageView) view.findViewById(id);
            if (backgroundImageView == null) break missingId;
            id = R.id.bottom;
            ConstraintLayout bottom = (ConstraintLayout) view.findViewById(id);
            if (bottom == null) break missingId;
            id = R.id.description_bottom;
            AppCompatTextView descriptionBottom = (AppCompatTextView) view.findViewById(id);
            if (descriptionBottom == null) break missingId;
            id = R.id.imageArts;
            ConstraintLayout imageArts = (ConstraintLayout) view.findViewById(id);
            if (imageArts == null) break missingId;
            id = R.id.mCarouselUpnext;
            ViewPager2 mCarouselUpnext = (ViewPager2) view.findViewById(id);
            if (mCarouselUpnext == null) break missingId;
            id = R.id.metadata;
            ConstraintLayout metadata = (ConstraintLayout) view.findViewById(id);
            if (metadata == null) break missingId;
            id = R.id.title_upnext;
            AppCompatTextView titleUpnext = (AppCompatTextView) view.findViewById(id);
            if (titleUpnext == null) break missingId;
            id = R.id.topButtons;
            ConstraintLayout topButtons = (ConstraintLayout) view.findViewById(id);
            if (topButtons == null) break missingId;
            // Traced by position, artist_upnext lands in programDescription and so in titleText,
            // mCarouselUpnext in viewRecordings and so in viewPager, and title_upnext in
            // aboutStation and so in subtitleText. The passed view must itself be a
            // ConstraintLayout.
            return new PagerTextBinding((ConstraintLayout) view, stationName, artistUpnext, backgroundImageView, bottom, descriptionBottom, imageArts, mCarouselUpnext, metadata, titleUpnext, topButtons);
        }
        // Reached only through a break; id then holds the first view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
