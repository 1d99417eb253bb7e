package app.gallavex;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavitro.azrock.gallavex.GallaVexActivity;

// The error listener to be invoked if there's a problem with the request
public final class GallaVexErrorListener implements Response.ErrorListener {
    public final GallaVexActivity activity;

    /**
     * Holds the activity only for the context used by the toast.
     */
    public GallaVexErrorListener(GallaVexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        // Every request failure shows the same connection message, whatever the cause.
        Toast.makeText(activity.context, "Error: Please check your internet connection", Toast.LENGTH_LONG).show();

        error.getMessage();
    }
}
