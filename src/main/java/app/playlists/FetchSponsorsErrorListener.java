/*
 * Logs a failed sponsors fetch as an error under the "fetchSponsors" tag, through one shared
 * instance.
 */
package app.playlists;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavitro.azrock.playlists.PlaylistActivity;

public final class FetchSponsorsErrorListener implements Response.ErrorListener {
    public static final FetchSponsorsErrorListener INSTANCE = new FetchSponsorsErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String tag = PlaylistActivity.TAG;
        // A VolleyError with no message still logs, as "Error: null", because string concatenation
        // turns null into that text.
        Log.e("fetchSponsors", "Error: " + volleyError.getMessage());
    }
}
