/*
 * Volley success callback for adding a song to favorites: it shows a short confirmation toast from
 * the fragment's context, then has the fragment refresh its favorite state for the captured song.
 */
package app.player;

import com.quavitro.azrock.R;
import com.android.volley.Response;

public final class FavoriteAddedListener implements Response.Listener {
    public final RecentFragment fragment;
    public final String title;
    public final String artist;

    @Override
    public final void onResponse(Object obj) {
        RecentFragment fragment = this.fragment;
        String title = this.title;
        String artist = this.artist;
        String response = (String) obj;
        android.widget.Toast.makeText(fragment.context, R.string.song_added_to_favorites, android.widget.Toast.LENGTH_SHORT).show();
        fragment.refreshFavoriteState(title, artist, "");
    }

    /**
     * Captures the song when the request is made, before the response arrives.
     */
    public FavoriteAddedListener(RecentFragment fragment, String title, String artist) {
        this.fragment = fragment;
        this.title = title;
        this.artist = artist;
    }
}
