/*
 * Shared Volley error callback that writes the same fixed error log line for any failed settings
 * request; the VolleyError's contents are not read.
 */
package app.sponsor;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavitro.azrock.AZRock;

public final class SettingsErrorListener implements Response.ErrorListener {

    public static final SettingsErrorListener instance = new SettingsErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String tag = AZRock.TAG;
        Log.e("Error Response: ", "Error Getting Settings");
    }
}
