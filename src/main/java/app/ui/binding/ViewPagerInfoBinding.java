/*
 * Holds the root, a title, an image, a pager and a subtitle of a program info layout, all set once
 * from views the caller has already found.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerInfoBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Five of the thirteen parameters are kept: programName becomes titleText, viewHours becomes
     * viewPager and hoursSchedule becomes subtitleText. logoImageView is dropped, while the later
     * imageView is kept.
     */
    public ViewPagerInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView programDescription, @NonNull AppCompatTextView programName, @NonNull AppCompatImageView logoImageView, @NonNull ConstraintLayout logoContainer, @NonNull ConstraintLayout container, @NonNull AppCompatTextView aboutStation, @NonNull ConstraintLayout containerAbout, @NonNull AppCompatImageView imageView, @NonNull ViewPager2 viewHours, @NonNull ConstraintLayout containerHours, @NonNull AppCompatTextView hoursSchedule, @NonNull ConstraintLayout containerProgram) {
        this.rootLayout = rootLayout;
        this.titleText = programName;
        this.imageView = imageView;
        this.viewPager = viewHours;
        this.subtitleText = hoursSchedule;
    }
}
