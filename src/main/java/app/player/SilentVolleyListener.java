/*
 * Volley error callback that takes no action on any failure. It is exposed as a single shared
 * INSTANCE.
 */
package app.player;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SilentVolleyListener implements Response.ErrorListener {
    public final static SilentVolleyListener INSTANCE = new SilentVolleyListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        int i = RecentFragment.defaultIndex;
    }
}
