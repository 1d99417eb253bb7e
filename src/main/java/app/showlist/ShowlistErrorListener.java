/*
 * Handles a failed show-list load by stopping the pull-to-refresh spinner and showing a short
 * connection-error toast.
 */
package app.showlist;

import android.widget.Toast;

import com.android.volley.Response;

import com.android.volley.VolleyError;
import com.quavitro.azrock.shows.ShowlistActivity;

public final class ShowlistErrorListener implements Response.ErrorListener {
    public final ShowlistActivity activity;

    @Override
    public void onErrorResponse(VolleyError error){
        // This pairs with ShowlistRefreshTask turning the spinner on, so a failed load does not
        // leave it spinning.
        activity.swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(activity.getApplicationContext(), "Error: Please check internet connection", Toast.LENGTH_SHORT).show();
        error.getMessage();
    }

    public ShowlistErrorListener(ShowlistActivity showlistActivity) {
        activity = showlistActivity;
    }
}
