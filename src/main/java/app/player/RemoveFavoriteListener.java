/*
 * Volley success callback for unfavoriting a song shown in RecentFragment. It keeps the track and
 * album ids given at construction. After ignoring the response body and toasting the removal, it
 * switches the favorite button to playIcon. It then calls refreshFavoriteState with those ids and
 * an empty third argument.
 */
package app.player;

import android.widget.Toast;

import com.quavitro.azrock.R;

import com.android.volley.Response;

public final class RemoveFavoriteListener implements Response.Listener<String> {
    public final RecentFragment fragment;
    public final String trackId;
    public final String albumId;

    public RemoveFavoriteListener(RecentFragment fragment, String trackId, String albumId) {
        this.fragment = fragment;
        this.trackId = trackId;
        this.albumId = albumId;
    }

    @Override
    public void onResponse(String response) {
        RecentFragment fragment = this.fragment;
        String trackId = this.trackId;
        String albumId = this.albumId;
        Toast.makeText(fragment.context, R.string.song_removed_from_favorites, Toast.LENGTH_SHORT).show();
        fragment.favoriteButton.setImageDrawable(fragment.playIcon);
        fragment.refreshFavoriteState(trackId, albumId, "");
    }
}
