/*
 * Volley string request that carries a track's push id, artist and title as a JSON body, and also
 * offers a parameter map keyed by the push id.
 */
package app.playlists;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.quavitro.azrock.playlists.PlaylistActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackInfoRequest extends StringRequest {
    public final String pushId;
    public final String artist;
    public final String title;

    public TrackInfoRequest(PlaylistActivity playlistActivity, int i, String str, Response.Listener listener, Response.ErrorListener errorListener, String str2, String str3, String str4) {
        super(i, str, listener, errorListener);
        this.pushId = str2;
        this.artist = str3;
        this.title = str4;
    }

    @Override
    public byte[] getBody() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("pushid", this.pushId);
            jSONObject.put("artist", this.artist);
            jSONObject.put("title", this.title);
            Log.i("JSON POST", jSONObject.toString());
            // The body is encoded with the platform default charset; a JSONException returns a
            // null body.
            return jSONObject.toString().getBytes();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("TAG getBody", "GET BODY CALL");
            return null;
        }
    }

    @Override
    public Map<String, String> getParams() {
        // The same push id is stored under both "pushid" and "uid"; artist and title are not
        // included in this map.
        HashMap hashMap = new HashMap();
        hashMap.put("pushid", this.pushId);
        hashMap.put("uid", this.pushId);
        return hashMap;
    }
}
