package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Program text binding with a recordings pager and two text views.
 */
public final class PagerTextBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatTextView subtitleText;

    public PagerTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView stationName, @NonNull AppCompatTextView programDescription, @NonNull AppCompatImageView logoImageView, @NonNull ConstraintLayout imageContainer, @NonNull AppCompatTextView programName, @NonNull ConstraintLayout container, @NonNull ViewPager2 viewRecordings, @NonNull ConstraintLayout containerScroll, @NonNull AppCompatTextView aboutStation, @NonNull ConstraintLayout containerAbout) {
        this.rootLayout = rootLayout;
        // Title is taken from programDescription and subtitle from aboutStation; stationName and
        // programName are not stored.
        this.titleText = programDescription;
        this.viewPager = viewRecordings;
        this.subtitleText = aboutStation;
    }
}
