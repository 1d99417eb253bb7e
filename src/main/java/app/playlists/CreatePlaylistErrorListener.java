/*
 * Reports a failed playlist creation by writing a fixed text into PlaylistActivity's static
 * dialogMessage, then opening the message dialog and logging the Volley error.
 */
package app.playlists;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavitro.azrock.playlists.PlaylistActivity;

final public class CreatePlaylistErrorListener implements Response.ErrorListener {

    public final PlaylistActivity activity;
    public CreatePlaylistErrorListener(PlaylistActivity playlistActivity) {
        activity = playlistActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        PlaylistActivity playlistActivity = activity;
        // dialogMessage is static, so this text is shared by every PlaylistActivity and stays
        // until something overwrites it.
        PlaylistActivity.dialogMessage = "Error Creating the Playlist. Please try again later.";
        playlistActivity.showMessageDialog();
        Log.e("Error.Response", error.toString());
    }
}
