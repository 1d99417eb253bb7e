/*
 * Handles a failed playlist load by logging and toasting the Volley error message prefixed with
 * Error:. It also stops the swipe-refresh spinner.
 */
package app.playlists;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavitro.azrock.playlists.PlaylistActivity;

final public class PlaylistLoadErrorListener implements Response.ErrorListener {
    public final PlaylistActivity activity;

    public PlaylistLoadErrorListener(PlaylistActivity playlistActivity) {
        activity = playlistActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        PlaylistActivity playlistActivity = activity;
        // When getMessage returns null, StringBuilder appends the text null, so both the log and
        // the toast read Error: null.
        Log.e(PlaylistActivity.TAG, new StringBuilder("Error: ")
                .append(error.getMessage()).toString());
        playlistActivity.swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(
                playlistActivity.getApplicationContext(),
                new StringBuilder("Error: ").append(error.getMessage()).toString(),
                Toast.LENGTH_SHORT).show();
    }
}
