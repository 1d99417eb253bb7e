/*
 * Handles the create-playlist reply: it reads the reply's "message" string into the activity's
 * static responseMessage, logs the raw reply, then tells the activity the playlist was created.
 */
package app.playlists;

import android.util.Log;

import com.android.volley.Response;
import com.quavitro.azrock.playlists.PlaylistActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreatePlaylistResponseListener implements Response.Listener {
    public final PlaylistActivity activity;

    public CreatePlaylistResponseListener(PlaylistActivity playlistActivity) {
        this.activity = playlistActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        PlaylistActivity playlistActivity = this.activity;
        String str = (String) obj;
        Objects.requireNonNull(playlistActivity);
        try {
            // A reply that is not JSON or that lacks "message" throws here, so neither the log nor
            // onPlaylistCreated runs.
            PlaylistActivity.responseMessage = new JSONObject(str).getString("message");
            Log.i("Create Playlist", str);
            playlistActivity.onPlaylistCreated();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
