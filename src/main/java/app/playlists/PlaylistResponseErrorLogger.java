/*
 * Error listener that only logs the Volley error under the Error.Response tag. It touches no UI,
 * so a single shared INSTANCE serves every request.
 */
package app.playlists;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final public class PlaylistResponseErrorLogger implements Response.ErrorListener {
    public static final PlaylistResponseErrorLogger INSTANCE = new PlaylistResponseErrorLogger();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("Error.Response", error.toString());
    }
}
