package app.player;

import android.content.Context;
import android.view.View;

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

    @Override
    public void transformPage(View page, float position) {
        // Pulls each page towards the centre by the spacing, so the neighbours peek in at the edges.
        page.setTranslationX(-spacing * position);
    }
}
