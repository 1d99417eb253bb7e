/*
 * Handles a failed top-ten request for TopTenActivity: it logs the message at error level under
 * the activity's tag, shows a short toast asking the user to check the connection, and stops the
 * pull-to-refresh spinner so another pull can start.
 */
package app.briretor;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyLog;

import com.android.volley.VolleyError;
import com.quavitro.azrock.topten.TopTenActivity;

import java.util.Objects;

public final class TopTenErrorListener implements Response.ErrorListener {
    public final TopTenActivity activity;

    public TopTenErrorListener(TopTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        TopTenActivity finalActivity = this.activity;
        Objects.requireNonNull(finalActivity);
        VolleyLog.e(TopTenActivity.TAG, "Error: " + error.getMessage());
        Toast.makeText(finalActivity.getApplicationContext(), "Error: Please check internet connection", Toast.LENGTH_SHORT).show();
        error.getMessage();
        finalActivity.swipeRefresh.setRefreshing(false);
    }
}
