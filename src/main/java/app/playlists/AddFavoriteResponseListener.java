/*
 * Handles a successful add-to-favorites reply by logging the reply text, showing a short toast and
 * redrawing the favorites list of the owning PlaylistActivity. The reply must be a String, because
 * the cast throws otherwise.
 */
package app.playlists;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.quavitro.azrock.R;
import com.quavitro.azrock.playlists.PlaylistActivity;

final public class AddFavoriteResponseListener implements Response.Listener {
    public final PlaylistActivity activity;

    public AddFavoriteResponseListener(PlaylistActivity playlistActivity) {
        activity = playlistActivity;
    }


    @Override
    public final void onResponse(Object response) {
            PlaylistActivity playlistActivity = activity;
            String responseString = (String) response;
            Log.i("Response", responseString);

            Toast.makeText(playlistActivity.getApplicationContext(),
                    R.string.song_added_to_favorites,
                    Toast.LENGTH_SHORT).show();

            // Clearing the recycled view pool before notifyDataSetChanged makes every favorites
            // row be built again instead of being reused from the pool.
            playlistActivity.favoritesRecyclerView.getRecycledViewPool().clear();
            playlistActivity.favoritesAdapter.notifyDataSetChanged();
    }
}
