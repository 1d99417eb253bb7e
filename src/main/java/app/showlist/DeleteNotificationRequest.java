package app.showlist;

import c.a.b.p.l;

import com.quavitro.azrock.shows.ShowlistActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteNotificationRequest extends l {
    public final String pushId;
    public final String showId;

    @Override
    public byte[] n(){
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

    public DeleteNotificationRequest(ShowlistActivity showlistActivity, int method, String url, c.a.b.l.b_2 listener, c.a.b.l.a_2 errorListener, String pushId, String showId) {
        super(method, url, listener, errorListener);
        this.pushId = pushId;
        this.showId = showId;
    }
}
