/*
 * Volley error callback for reading a playlist item. Failures produce no action, and the callback
 * is exposed as a single shared INSTANCE.
 */
package app.player;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ReadPlaylistItemErrorListener implements Response.ErrorListener {
    public final static ReadPlaylistItemErrorListener INSTANCE = new ReadPlaylistItemErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        int i = PlayerFragment.INITIAL_FLAG;
    }
}
