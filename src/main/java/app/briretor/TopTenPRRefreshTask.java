/*
 * Runnable that turns on the refresh spinner of TopTenPRActivity first and then calls its
 * loadTopTen, so the spinner is already visible while the request runs.
 */
package app.briretor;

import com.quavitro.azrock.topten.TopTenPRActivity;

public final class TopTenPRRefreshTask implements Runnable {
    public final TopTenPRActivity activity;

    public TopTenPRRefreshTask(TopTenPRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TopTenPRActivity finalActivity = this.activity;
        finalActivity.swipeRefresh.setRefreshing(true);
        finalActivity.loadTopTen();
    }
}
