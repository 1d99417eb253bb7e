/*
 * Handles a network failure on the playlist screen by logging the error and stopping the
 * swipe-refresh spinner. It then shows a fixed connection-check toast, whatever kind of error it
 * was.
 */
package app.playlists;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavitro.azrock.playlists.PlaylistActivity;

final public class PlaylistNetworkErrorListener implements Response.ErrorListener {
    public final PlaylistActivity activity;

    public PlaylistNetworkErrorListener(PlaylistActivity playlistActivity) {
        activity = playlistActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        PlaylistActivity playlistActivity = activity;
        Log.e("Error.Response", error.toString());
        playlistActivity.swipeRefreshLayout.setRefreshing(false);

        Toast.makeText(playlistActivity.getApplicationContext(),
                "Error: Please check internet connection",
                Toast.LENGTH_SHORT).show();
        // The detail message is logged under the activity's TAG only when Volley supplied one.
        if (error.getMessage() != null) {
            Log.e(PlaylistActivity.TAG, error.getMessage());
        }
    }
}
