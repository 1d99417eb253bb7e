/*
 * Sends a song request once the user confirms. It prefixes the stored path with the API base
 * address, turns spaces into %20 and queues a GET JsonObjectRequest on the application singleton's
 * shared Volley queue. Replies go to SongRequestResponseListener and failures go to
 * SongSubmitErrorListener.
 */
package app.requests;

import android.content.DialogInterface;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.requests.SongRequestsActivity;

import org.json.JSONObject;

final public class SongRequestConfirmListener implements DialogInterface.OnClickListener {

    public final SongRequestsActivity activity;
    public final String query;

    public SongRequestConfirmListener(SongRequestsActivity songRequestsActivity, String path) {
        activity = songRequestsActivity;
        query = path;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SongRequestsActivity songRequestsActivity = activity;
        String path = this.query;

        // The full address is stored in the activity's requestUrl field, replacing the address of
        // any earlier request.
        songRequestsActivity.requestUrl = "http://music-api.example:88/api/v1/music/" + path;

        // Only spaces are encoded; for example, a b becomes a%20b, while every other character
        // passes through unchanged.
        songRequestsActivity.requestUrl = songRequestsActivity.requestUrl.replace(" ", "%20");
        Log.i("URL Request", songRequestsActivity.requestUrl);
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, songRequestsActivity.requestUrl, null, new SongRequestResponseListener(songRequestsActivity), SongSubmitErrorListener.INSTANCE);

        // DefaultRetryPolicy takes an initial timeout in milliseconds, a maximum retry count and a
        // backoff multiplier, here 0, 1 and 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        AZRock.getInstance().addToRequestQueue(request);
    }
}
