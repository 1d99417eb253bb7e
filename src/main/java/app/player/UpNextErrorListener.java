/*
 * Volley error callback for UpNextFragment requests. For every failure, whatever its cause, it
 * shows a short toast on the fragment's context asking the user to check the connection.
 */
package app.player;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class UpNextErrorListener implements Response.ErrorListener {
    public final UpNextFragment fragment;

    public UpNextErrorListener(UpNextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.fragment.context, "Please check internet connection", Toast.LENGTH_SHORT).show();
        error.getMessage();
    }
}
