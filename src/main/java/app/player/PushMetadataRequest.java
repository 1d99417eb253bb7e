/*
 * Volley string request whose body is a JSON object describing a song. The body is built at send
 * time from the push id, artist, title and artwork address given to the constructor, and responses
 * and errors go to the supplied listeners.
 */
package app.player;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMetadataRequest extends StringRequest {
    public final String pushId;
    public final String artist;
    public final String title;
    public final String artUrl;

    // Constructor to pass parameters
    public PushMetadataRequest(RecentFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String pushId, String artist, String title, String artUrl) {
        super(method, url, listener, errorListener);
        this.pushId = pushId;
        this.artist = artist;
        this.title = title;
        this.artUrl = artUrl;
    }

    @Override
    public byte[] getBody() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("pushid", pushId);
            // The same push id is sent under both the pushid and uid keys.
            jsonBody.put("uid", pushId);
            jsonBody.put("artist", artist);
            jsonBody.put("title", title);
            // An artwork address without http anywhere in it, such as a bare file name, is swapped
            // for the fixed station image.
            if (artUrl.contains("http")) {
                jsonBody.put("art", artUrl);
            } else {
                jsonBody.put("art", "https://radio.example/wp-content/uploads/StationID.png");
            }
            return jsonBody.toString().getBytes();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
