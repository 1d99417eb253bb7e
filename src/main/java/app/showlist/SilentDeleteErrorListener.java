/*
 * Error listener for unsubscribe requests that changes nothing visible. Only
 * DeleteResponseListener toggles the status, so after a failure the show stays marked subscribed.
 */
package app.showlist;

import com.android.volley.Response;

import com.android.volley.VolleyError;
import com.quavitro.azrock.shows.ShowlistActivity;

public final class SilentDeleteErrorListener implements Response.ErrorListener {
    public static final SilentDeleteErrorListener instance = new SilentDeleteErrorListener();

    @Override
    public void onErrorResponse(VolleyError error){
        // The error itself is ignored
        int errorCode = ShowlistActivity.errorCode;
    }
}
