package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.quavitro.azrock.R;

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

    /**
     * Inflates activity_main without a parent. Each child is looked up by the id spelled as its
     * constructor parameter; the first one missing is named in the exception.
     */
    @NonNull
    public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        int id;
        missingId:
        {
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) root.findViewById(id);
            if (viewPager == null) break missingId;
            id = R.id.progressBar1;
            AppCompatImageView progressBar1 = (AppCompatImageView) root.findViewById(id);
            if (progressBar1 == null) break missingId;
            return new ViewPagerLayoutBinding((RelativeLayout) root, viewPager, progressBar1);
        }
        // Reached only through a break; id then holds the first view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
