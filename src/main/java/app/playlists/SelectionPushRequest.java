package app.playlists;

import android.util.Log;

import com.quavitro.azrock.playlists.PlaylistActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectionPushRequest extends c.a.b.p.l {
    public final String pushId;
    public final String artist;
    public final String title;
    public final Boolean selected;

    public SelectionPushRequest(PlaylistActivity playlistActivity, int i, String str, c.a.b.l.b_2 listener, c.a.b.l.a_2 errorListener, String str2, String str3, String str4, Boolean bool) {
        super(i, str, listener, errorListener);
        this.pushId = str2;
        this.artist = str3;
        this.title = str4;
        this.selected = bool;
    }

    @Override
    public byte[] n() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("pushid", this.pushId);
            jSONObject.put("artist", this.artist);
            jSONObject.put("title", this.title);
            jSONObject.put("selected", this.selected);
            Log.i("JSON POST", jSONObject.toString());
            return jSONObject.toString().getBytes();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("TAG getBody", "GET BODY CALL");
            return null;
        }
    }
}
