package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.player.PlayerFragment;
import app.player.RecentFragment;
import app.player.UpNextFragment;

/**
 * Passes the fragment manager and behavior straight to FragmentPagerAdapter; its three pages are
 * the player, the recent plays and the up-next list.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new RecentFragment();
            case 2:
                return new UpNextFragment();
            default:
                return new PlayerFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
