/*
 * Volley string request whose body is a JSON array built from a list of UserPlaylist entries. Each
 * entry becomes one object holding its push id, artist, title and selected flag.
 */
package app.playlists;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.quavitro.azrock.models.UserPlaylist;
import com.quavitro.azrock.playlists.PlaylistActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistsUploadRequest extends StringRequest {
    /**
     * A raw list; each element is cast to UserPlaylist when the body is built.
     */
    public final List playlists;

    public PlaylistsUploadRequest(PlaylistActivity playlistActivity, int i, String str, Response.Listener listener, Response.ErrorListener errorListener, List list) {
        super(i, str, listener, errorListener);
        this.playlists = list;
    }

    @Override
    public byte[] getBody() {
        JSONArray jSONArray = new JSONArray();
        // Keeps list order: two entries give an array of two objects, and an empty list gives
        // "[]".
        int i = 0;
        while (true) {
            try {
                if (i < this.playlists.size()) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("pushid", ((UserPlaylist) this.playlists.get(i)).getPushid());
                    jSONObject.put("artist", ((UserPlaylist) this.playlists.get(i)).getArtist());
                    jSONObject.put("title", ((UserPlaylist) this.playlists.get(i)).getTitle());
                    jSONObject.put("selected", ((UserPlaylist) this.playlists.get(i)).getSelected());
                    jSONArray.put(jSONObject);
                    i++;
                } else {
                    String tag = PlaylistActivity.TAG;
                    Log.i(PlaylistActivity.TAG, jSONArray.toString());
                    // The array text is logged, then encoded with the platform default charset.
                    return jSONArray.toString().getBytes();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("TAG getBody", "GET BODY CALL");
                return null;
            }
        }
    }
}
