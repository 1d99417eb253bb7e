package app.pager;

import b.n.b.b0;
import b.n.b.g0;

/**
 * Passes the fragment manager and behavior straight to g0 and adds nothing of its own.
 */
public class MainPagerAdapter extends g0 {

    public MainPagerAdapter(b0 fm, int behavior) {
        super(fm, behavior);
    }
}
