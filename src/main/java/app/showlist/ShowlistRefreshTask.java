/*
 * Starts a reload of the show list: it turns the refresh spinner on first, then calls loadShows,
 * and the response or error listener turns the spinner off again.
 */
package app.showlist;

import com.quavitro.azrock.shows.ShowlistActivity;

public final class ShowlistRefreshTask implements Runnable {
    public final ShowlistActivity activity;

    @Override
    public void run() {
        activity.swipeRefreshLayout.setRefreshing(true);
        activity.loadShows();
    }

    public ShowlistRefreshTask(ShowlistActivity showlistActivity) {
        activity = showlistActivity;
    }
}
