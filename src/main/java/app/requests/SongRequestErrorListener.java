/*
 * Handles a failed song list load on the requests screen by logging the Volley message and
 * stopping the swipe-refresh spinner. It then shows a fixed connection-check toast, whatever the
 * error was.
 */
package app.requests;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavitro.azrock.requests.SongRequestsActivity;

final public class SongRequestErrorListener implements Response.ErrorListener {
    public final SongRequestsActivity activity;

    public SongRequestErrorListener(SongRequestsActivity songRequestsActivity) {
        activity = songRequestsActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SongRequestsActivity songRequestsActivity = activity;
        // A null message is appended by StringBuilder as the text null, giving Error: null.
        Log.e(SongRequestsActivity.TAG, new StringBuilder("Error: ").append(error.getMessage()).toString());
        songRequestsActivity.swipeRefreshLayout.setRefreshing(false);

        Toast.makeText(songRequestsActivity.getApplicationContext(),
                "Error: Please check internet connection",
                Toast.LENGTH_SHORT).show();
        // The bare message is logged a second time only when Volley provided one.
        if (error.getMessage() != null) {
            Log.e(SongRequestsActivity.TAG, error.getMessage());
        }
    }
}
