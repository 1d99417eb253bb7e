/*
 * Volley success callback for removing a song from favorites. It ignores the response body and
 * toasts a confirmation. It then resets the favorite button's image to the fragment's
 * defaultArtDrawable and re-reads the playlist item.
 */
package app.player;

import android.widget.Toast;

import com.quavitro.azrock.R;

import com.android.volley.Response;

public final class DeletePlaylistItemListener implements Response.Listener<String> {
    public final PlayerFragment fragment;

    public DeletePlaylistItemListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        PlayerFragment fragment = this.fragment;
        Toast.makeText(fragment.context, R.string.song_removed_from_favorites, Toast.LENGTH_SHORT).show();
        fragment.favoriteButton.setImageDrawable(fragment.defaultArtDrawable);
        fragment.readPlaylistItem();
    }
}
