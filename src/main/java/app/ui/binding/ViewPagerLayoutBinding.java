package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the root and pager; the progress image is required by the constructor but not stored.
 */
public final class ViewPagerLayoutBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ViewPager viewPager;

    public ViewPagerLayoutBinding(@NonNull RelativeLayout rootLayout, @NonNull ViewPager viewPager, @NonNull AppCompatImageView progressBar1) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }
}
