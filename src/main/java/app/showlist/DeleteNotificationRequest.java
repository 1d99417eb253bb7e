/*
 * Sends a POST asking the server to remove one show's notifications for a push token. The JSON
 * body carries the same two ids as a subscribe request.
 */
package app.showlist;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.quavitro.azrock.shows.ShowlistActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteNotificationRequest extends StringRequest {
    public final String pushId;
    public final String showId;

    @Override
    public byte[] getBody(){
        JSONObject object = new JSONObject();
        try {
            object.put("pushid", pushId);
            object.put("showid", showId);
            return object.toString().getBytes();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public DeleteNotificationRequest(ShowlistActivity showlistActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String pushId, String showId) {
        super(method, url, listener, errorListener);
        this.pushId = pushId;
        this.showId = showId;
    }
}
