/*
 * Stores the records array from a sponsors reply in the activity's sponsors field and logs how
 * many entries were received.
 */
package app.requests;

import android.util.Log;

import com.android.volley.Response;
import com.quavitro.azrock.requests.SongRequestsActivity;

import org.json.JSONException;
import org.json.JSONObject;

final public class SponsorsResponseListener implements Response.Listener {
    public final SongRequestsActivity activity;

    public SponsorsResponseListener(SongRequestsActivity songRequestsActivity) {
        activity = songRequestsActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        SongRequestsActivity songRequestsActivity = activity;
        JSONObject response = (JSONObject) obj;
        try {
            // Without a records array the lookup throws, the trace is printed and sponsors keeps
            // its earlier value; when the array is present it replaces the old value as a whole.
            songRequestsActivity.sponsors = response.getJSONArray("records");
            Log.i("Sponsors Size",
                    new StringBuilder("Sponsors activos recibidos: ").append(songRequestsActivity.sponsors.length())
                            .toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
