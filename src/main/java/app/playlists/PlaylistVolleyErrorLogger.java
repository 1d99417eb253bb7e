/*
 * Error listener that only writes the Volley error to the log under Error.Response. It holds no
 * state, so its one shared INSTANCE can serve any request.
 */
package app.playlists;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final public class PlaylistVolleyErrorLogger implements Response.ErrorListener {
    public static final PlaylistVolleyErrorLogger INSTANCE = new PlaylistVolleyErrorLogger();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("Error.Response", volleyError.toString());
    }
}
