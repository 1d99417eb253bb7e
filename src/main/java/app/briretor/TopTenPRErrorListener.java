package app.briretor;

import android.widget.Toast;

import c.a.b.l;
import c.a.b.n;

import com.android.volley.VolleyError;
import com.quavitro.azrock.topten.TopTenPRActivity;

import java.util.Objects;

/**
 * Handles a failed top-ten request: logs the error, shows a short toast and stops the refresh
 * indicator so it is not left spinning.
 */
public final class TopTenPRErrorListener implements l.a_2 {
    public final TopTenPRActivity activity;

    public TopTenPRErrorListener(TopTenPRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(VolleyError error) {
        TopTenPRActivity finalActivity = this.activity;
        Objects.requireNonNull(finalActivity);
        n.b(TopTenPRActivity.TAG, "Error: " + error.getMessage());
        Toast.makeText(finalActivity.getApplicationContext(), "Error: Please check internet connection", Toast.LENGTH_SHORT).show();
        error.getMessage();
        finalActivity.swipeRefresh.setRefreshing(false);
    }
}
