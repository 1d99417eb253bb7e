/*
 * Error listener for the sponsors fetch that only logs the Volley message prefixed with Error:; a
 * null message shows as null.
 */
package app.requests;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final public class SponsorsErrorListener implements Response.ErrorListener {
    public static final SponsorsErrorListener INSTANCE = new SponsorsErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("fetchSponsors", new StringBuilder("Error: ").append(error.getMessage()).toString());
    }
}
