package app.player;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener that ignores every failure.
 */
public final class SilentVolleyListener4 implements Response.ErrorListener {
    public final static SilentVolleyListener4 INSTANCE = new SilentVolleyListener4();

    @Override
    public void onErrorResponse(VolleyError error) {
        // Read only; the value is unused.
        int i = PlayerFragment.INITIAL_FLAG;
    }
}
