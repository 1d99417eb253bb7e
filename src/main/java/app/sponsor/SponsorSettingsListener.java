/*
 * Volley success callback that copies background art, header art and the enable flag from a
 * settings JSON response into AZRock.sponsorSettings and logs the values.
 */
package app.sponsor;

import android.util.Log;

import com.android.volley.Response;
import com.quavitro.azrock.AZRock;

import org.json.JSONException;
import org.json.JSONObject;

public final class SponsorSettingsListener implements Response.Listener {

    public static final SponsorSettingsListener instance = new SponsorSettingsListener();

    @Override
    public final void onResponse(Object obj) {
        // The cast assumes the request delivers a JSONObject; any other type throws
        // ClassCastException.
        JSONObject response = (JSONObject) obj;
        String tag = AZRock.TAG;
        try {
            // getString throws JSONException for an absent key, so setters earlier in the block
            // stay applied while later ones are skipped.
            AZRock.sponsorSettings.setSponsorBackgroundArt(response.getString("sponsorBackgroundArt"));
            AZRock.sponsorSettings.setSponsorHeaderArt(response.getString("sponsorHeaderArt"));
            AZRock.sponsorSettings.setSponsorEnable(response.getString("sponsorEnable"));
            // toString(4) pretty-prints the JSON with four-space indentation.
            Log.i("Response:%n %s", response.toString(4));
            Log.i("HEADER ART", response.getString("sponsorHeaderArt"));
            Log.i("Header Art: ", response.getString("sponsorHeaderArt"));
            Log.i("Sponsor enable: ", response.getString("sponsorEnable"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
