/*
 * Volley success callback that copies background art, header art and the enable flag from a JSON
 * response into AZRock.altSponsorSettings, with no logging.
 */
package app.sponsor;

import com.android.volley.Response;
import com.quavitro.azrock.AZRock;

import org.json.JSONException;
import org.json.JSONObject;

public final class SponsorTintSettingsListener implements Response.Listener {

    public static final SponsorTintSettingsListener instance = new SponsorTintSettingsListener();

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        String tag = AZRock.TAG;
        try {
            // A missing key raises JSONException at its getString, which is caught; values set
            // before it remain, and later ones are not set.
            AZRock.altSponsorSettings.setSponsorBackgroundArt(response.getString("sponsorBackgroundArt"));
            AZRock.altSponsorSettings.setSponsorHeaderArt(response.getString("sponsorHeaderArt"));
            AZRock.altSponsorSettings.setSponsorEnable(response.getString("sponsorEnable"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
