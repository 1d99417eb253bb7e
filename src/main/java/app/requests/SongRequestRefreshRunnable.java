/*
 * Starts a song list refresh by turning the swipe-refresh spinner on, then calling loadSongs on
 * the activity. SongsResponseListener and SongRequestErrorListener are the listeners in this
 * package that turn the spinner off.
 */
package app.requests;

import com.quavitro.azrock.requests.SongRequestsActivity;

final public class SongRequestRefreshRunnable implements Runnable {
    public final SongRequestsActivity activity;

    public SongRequestRefreshRunnable(SongRequestsActivity songRequestsActivity) {
        activity = songRequestsActivity;
    }

    @Override
    public final void run() {
        SongRequestsActivity songRequestsActivity = activity;
        songRequestsActivity.swipeRefreshLayout.setRefreshing(true);
        songRequestsActivity.loadSongs();
    }
}
