/*
 * Volley error callback for vote submissions. It takes no action on failure and is exposed as a
 * single shared INSTANCE.
 */
package app.player;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VoteErrorListener implements Response.ErrorListener {
    public final static VoteErrorListener INSTANCE = new VoteErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        int i = PlayerFragment.INITIAL_FLAG;
    }
}
