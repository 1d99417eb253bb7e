/*
 * Turns a JSON array reply into StationTopTen entries and appends them to the TopTenPRActivity's
 * stations list, then notifies its adapter and stops the spinner. Nothing here clears the list
 * before appending.
 */
package app.briretor;

import com.android.volley.Response;

import com.quavitro.azrock.models.StationTopTen;
import com.quavitro.azrock.topten.TopTenPRActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TopTenPRResponseListener implements Response.Listener {
    public final TopTenPRActivity activity;

    public TopTenPRResponseListener(TopTenPRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        TopTenPRActivity finalActivity = this.activity;
        JSONArray jsonArray = (JSONArray) response;
        Objects.requireNonNull(finalActivity);

        for (int i = 0; i < jsonArray.length(); i++) {
            // The try sits inside the loop, so an element lacking "song" or "cover" has its
            // exception printed and is skipped while the others are still added.
            try {
                JSONObject obj = jsonArray.getJSONObject(i);
                StationTopTen s = new StationTopTen();
                s.setSong(obj.getString("song"));
                // Fall back to the station image when no cover link is given
                if (obj.getString("cover").contains("http")) {
                    // The link is kept when "http" occurs anywhere in it; for example
                    // "cover/a.png" or an empty string takes the else branch instead.
                    s.setCover(obj.getString("cover"));
                } else {
                    s.setCover("https://radio.example/wp-content/uploads/StationID.png");
                }

                finalActivity.stations.add(s);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        finalActivity.adapter.notifyDataSetChanged();
        finalActivity.swipeRefresh.setRefreshing(false);
    }
}
