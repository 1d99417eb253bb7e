/*
 * Starts the refresh spinner, then calls fetchUserPlaylist in user-playlist mode or fetchPlaylist
 * otherwise.
 */
package app.playlists;

import com.quavitro.azrock.playlists.PlaylistActivity;

public final class RefreshRunnable implements Runnable {
    public final PlaylistActivity activity;

    public RefreshRunnable(PlaylistActivity playlistActivity) {
        this.activity = playlistActivity;
    }

    @Override
    public final void run() {
        PlaylistActivity playlistActivity = this.activity;
        // The mode is read when the runnable runs, not when it was posted.
        playlistActivity.swipeRefreshLayout.setRefreshing(true);
        if (!playlistActivity.userPlaylistMode) {
            playlistActivity.fetchPlaylist();
        } else {
            playlistActivity.fetchUserPlaylist();
        }
    }
}
