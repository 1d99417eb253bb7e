package app.player;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer holding a fixed spacing value.
 */
public class PageSpacingDecoration implements ViewPager2.PageTransformer {
    public RecyclerView recyclerView;

    // page spacing in pixels
    public int spacing;

    public PageSpacingDecoration(Context context) {
        // convert 180dp to pixels
        spacing = (int) (180.0F * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
