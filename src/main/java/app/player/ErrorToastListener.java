/*
 * Volley error callback for RecentFragment requests. For every failure, whatever its cause, it
 * shows a short toast on the fragment's context asking the user to check the connection.
 */
package app.player;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorToastListener implements Response.ErrorListener {
    public final RecentFragment mainFragment;

    public ErrorToastListener(RecentFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.mainFragment.context, "Error: Please check internet connection", Toast.LENGTH_SHORT).show();
        error.getMessage();
    }
}
