/*
 * Error listener for song request submission that only logs the Volley error under its own tag;
 * the shared INSTANCE holds no state.
 */
package app.requests;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final public class SongSubmitErrorListener implements Response.ErrorListener {
    public static final SongSubmitErrorListener INSTANCE = new SongSubmitErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("API Submit Sing", error.toString());
    }
}
