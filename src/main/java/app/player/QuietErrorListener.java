/*
 * Shared stateless Volley error listener that ignores failures; its callback only reads
 * RecentFragment.defaultIndex.
 */
package app.player;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class QuietErrorListener implements Response.ErrorListener {
    public static final QuietErrorListener instance = new QuietErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        int i = RecentFragment.defaultIndex;
    }
}
