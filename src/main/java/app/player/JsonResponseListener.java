/*
 * Shared Volley JSON listener whose single instance is created once in the static initializer; the
 * response body passed in is not read.
 */
package app.player;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener<JSONObject> {
    public static final JsonResponseListener instance;

    static {
        instance = new JsonResponseListener();
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        int defaultIndex = PlayerFragment.INITIAL_FLAG;
    }
}
