/*
 * Volley success callback for adding a song to favorites: it ignores the response body, shows a
 * short confirmation toast on the fragment's context, then calls readPlaylistItem so the fragment
 * reloads its favorite state.
 */
package app.player;

import android.widget.Toast;

import com.quavitro.azrock.R;

import com.android.volley.Response;

public final class AddFavoriteListener implements Response.Listener<String> {
    public final PlayerFragment fragment;

    public AddFavoriteListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String str2) {
        PlayerFragment fragment = this.fragment;
        Toast.makeText(fragment.context, R.string.song_added_to_favorites, Toast.LENGTH_SHORT).show();
        fragment.readPlaylistItem();
    }
}
