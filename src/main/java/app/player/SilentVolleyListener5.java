package app.player;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener that ignores every failure.
 */
public final class SilentVolleyListener5 implements Response.ErrorListener {
    public final static SilentVolleyListener5 INSTANCE = new SilentVolleyListener5();

    @Override
    public void onErrorResponse(VolleyError error) {
        // Read only; the value is unused.
        int i = PlayerFragment.INITIAL_FLAG;
    }
}
