/*
 * Click handler that slides the navigation drawer open from the start edge. That is the left side
 * in left-to-right layouts and the right side in right-to-left ones.
 */
package app.player;

import android.view.Gravity;
import android.view.View;

public final class DrawerClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public DrawerClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.viewHolder.drawerLayout.openDrawer(Gravity.START);
    }
}
