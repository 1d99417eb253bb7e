/*
 * Single shared Volley error listener that drops request failures, doing nothing but read
 * RecentFragment.defaultIndex.
 */
package app.player;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class SilentErrorListener implements Response.ErrorListener {
    public static final SilentErrorListener instance = new SilentErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        int i = RecentFragment.defaultIndex;
    }
}
