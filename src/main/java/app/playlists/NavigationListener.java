package app.playlists;

import com.quavitro.azrock.playlists.PlaylistActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationListener implements BottomNavigationView.b_2 {
    public final PlaylistActivity activity;

    public NavigationListener(PlaylistActivity playlistActivity) {
        this.activity = playlistActivity;
    }
}
