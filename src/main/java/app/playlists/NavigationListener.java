/*
 * Bottom-navigation handler for the playlist screen. Two items switch between the full list and
 * the favorites list and schedule a reload, and a third opens the submit dialog.
 */
package app.playlists;

import android.view.MenuItem;
import android.view.View;

import com.quavitro.azrock.R;
import com.quavitro.azrock.playlists.PlaylistActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final PlaylistActivity activity;

    public NavigationListener(PlaylistActivity playlistActivity) {
        this.activity = playlistActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        PlaylistActivity playlistActivity = this.activity;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.nav_full_list) {
            // The mode flag is set before the refresh is posted because RefreshRunnable reads it
            // to choose which fetch to start.
            playlistActivity.userPlaylistMode = false;
            playlistActivity.favoritesRecyclerView.setVisibility(View.GONE);
            playlistActivity.fullListRecyclerView.setVisibility(View.VISIBLE);
            // Posting to the swipe layout defers the refresh to its message queue instead of
            // running it inside this callback.
            playlistActivity.swipeRefreshLayout.post(new RefreshRunnable(playlistActivity));
        } else if (itemId == R.id.nav_favorites) {
            playlistActivity.userPlaylistMode = true;
            playlistActivity.fullListRecyclerView.setVisibility(View.GONE);
            playlistActivity.favoritesRecyclerView.setVisibility(View.VISIBLE);
            playlistActivity.swipeRefreshLayout.post(new RefreshRunnable(playlistActivity));
        } else if (itemId == R.id.nav_submit) {
            playlistActivity.showSubmitDialog();
        }
        // Returning true marks the tapped item as selected, including the submit item and any
        // unmatched id.
        return true;
    }
}
