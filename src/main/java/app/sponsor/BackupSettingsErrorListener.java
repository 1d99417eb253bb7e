/*
 * Volley error callback, shared through one static instance, that logs a fixed error line when a
 * settings request fails, without inspecting the VolleyError.
 */
package app.sponsor;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavitro.azrock.AZRock;

public final class BackupSettingsErrorListener implements Response.ErrorListener {

    public static final BackupSettingsErrorListener instance = new BackupSettingsErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String tag = AZRock.TAG;
        Log.e("Error Response: ", "Error Getting Settings");
    }
}
