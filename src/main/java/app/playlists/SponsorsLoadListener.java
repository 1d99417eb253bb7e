/*
 * Stores the "records" array of a sponsors reply on the activity and logs how many entries it has.
 */
package app.playlists;

import android.util.Log;

import com.android.volley.Response;
import com.quavitro.azrock.playlists.PlaylistActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SponsorsLoadListener implements Response.Listener {
    public final PlaylistActivity activity;

    public SponsorsLoadListener(PlaylistActivity playlistActivity) {
        this.activity = playlistActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        PlaylistActivity playlistActivity = this.activity;
        JSONObject jSONObject = (JSONObject) obj;
        Objects.requireNonNull(playlistActivity);
        try {
            // Without a "records" array this throws, the earlier sponsors value stays, and only
            // the stack trace is printed.
            playlistActivity.sponsors = jSONObject.getJSONArray("records");
            Log.i("Sponsors Size", "Sponsors activos recibidos: " + playlistActivity.sponsors.length());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
