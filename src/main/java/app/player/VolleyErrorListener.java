/*
 * Shared Volley error listener whose single instance comes from the static initializer; the error
 * passed in is not inspected.
 */
package app.player;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorListener implements Response.ErrorListener {
    public static final VolleyErrorListener instance;

    static {
        instance = new VolleyErrorListener();
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int defaultIndex = PlayerFragment.INITIAL_FLAG;
    }
}
