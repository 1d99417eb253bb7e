/*
 * Takes the same failure path as the other top-ten error listener, but for TopTenPRActivity and
 * logging at debug level: the message is logged, a short connection toast appears, and the swipe
 * spinner is switched off so the list can be pulled again.
 */
package app.briretor;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyLog;

import com.android.volley.VolleyError;
import com.quavitro.azrock.topten.TopTenPRActivity;

import java.util.Objects;

public final class TopTenPRErrorListener implements Response.ErrorListener {
    public final TopTenPRActivity activity;

    public TopTenPRErrorListener(TopTenPRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        TopTenPRActivity finalActivity = this.activity;
        Objects.requireNonNull(finalActivity);
        VolleyLog.d(TopTenPRActivity.TAG, "Error: " + error.getMessage());
        Toast.makeText(finalActivity.getApplicationContext(), "Error: Please check internet connection", Toast.LENGTH_SHORT).show();
        error.getMessage();
        finalActivity.swipeRefresh.setRefreshing(false);
    }
}
