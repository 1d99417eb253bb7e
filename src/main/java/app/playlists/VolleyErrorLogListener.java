/*
 * Logs any Volley failure at error level under the "Error.Response" tag, using the error's
 * toString text, through one shared instance.
 */
package app.playlists;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavitro.azrock.playlists.PlaylistActivity;

public final class VolleyErrorLogListener implements Response.ErrorListener {
    public static final VolleyErrorLogListener INSTANCE = new VolleyErrorLogListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String tag = PlaylistActivity.TAG;
        Log.e("Error.Response", volleyError.toString());
    }
}
