/*
 * Replaces PlayerFragment's sponsor list with the records array of a Volley JSON response. Each
 * element becomes a Sponsors item carrying name, art, alternate art, message, tag, URL, email,
 * telephone and two address lines. Unlike the now-playing listeners, it touches no adapter or view
 * and only updates fragment.sponsors.
 */
package app.player;

import com.quavitro.azrock.models.Sponsors;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class SponsorsResponseListener implements Response.Listener<JSONObject> {
    public final PlayerFragment fragment;

    public SponsorsResponseListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        PlayerFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            // The list is cleared before parsing. A response without a records key therefore
            // leaves it empty.
            fragment.sponsors.clear();
            JSONArray records = response.getJSONArray("records");
            for (int index = 0; index < records.length(); index++) {
                Sponsors sponsorItem = new Sponsors();
                // Every key is read with getString, which throws when the key is absent. One
                // incomplete record ends the loop, dropping it and all later records while keeping
                // earlier ones.
                JSONObject item = records.getJSONObject(index);
                sponsorItem.setSponsorName(item.getString("sponsorName"));
                sponsorItem.setSponsorArt(item.getString("sponsorArt"));
                sponsorItem.setAltSponsorArt(item.getString("altSponsorArt"));
                sponsorItem.setSponsorMessage(item.getString("sponsorMessage"));
                sponsorItem.setSponsorTag(item.getString("sponsorTag"));
                sponsorItem.setSponsorURL(item.getString("sponsorURL"));
                sponsorItem.setSponsorEmail(item.getString("sponsorEmail"));
                sponsorItem.setSponsorTel(item.getString("sponsorTel"));
                sponsorItem.setSponsorAddress1(item.getString("sponsorAddress1"));
                sponsorItem.setSponsorAddress2(item.getString("sponsorAddress2"));
                fragment.sponsors.add(sponsorItem);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
