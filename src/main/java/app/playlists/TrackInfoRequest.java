package app.playlists;

import android.util.Log;

import com.quavitro.azrock.playlists.PlaylistActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackInfoRequest extends c.a.b.p.l {
    public final String pushId;
    public final String artist;
    public final String title;

    public TrackInfoRequest(PlaylistActivity playlistActivity, int i, String str, c.a.b.l.b_2 listener, c.a.b.l.a_2 errorListener, String str2, String str3, String str4) {
        super(i, str, listener, errorListener);
        this.pushId = str2;
        this.artist = str3;
        this.title = str4;
    }

    @Override
    public byte[] n() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("pushid", this.pushId);
            jSONObject.put("artist", this.artist);
            jSONObject.put("title", this.title);
            Log.i("JSON POST", jSONObject.toString());
            return jSONObject.toString().getBytes();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("TAG getBody", "GET BODY CALL");
            return null;
        }
    }

    @Override
    public Map<String, String> t() {
        HashMap hashMap = new HashMap();
        hashMap.put("pushid", this.pushId);
        hashMap.put("uid", this.pushId);
        return hashMap;
    }
}
