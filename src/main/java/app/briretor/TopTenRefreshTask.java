/*
 * Runnable that turns on the refresh spinner of TopTenActivity and then calls its loadTopTen, so
 * the spinner is visible while the request runs.
 */
package app.briretor;

import com.quavitro.azrock.topten.TopTenActivity;

public final class TopTenRefreshTask implements Runnable {
    public final TopTenActivity activity;

    public TopTenRefreshTask(TopTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TopTenActivity finalActivity = this.activity;
        finalActivity.swipeRefresh.setRefreshing(true);
        finalActivity.loadTopTen();
    }
}
