/*
 * Turns a show-list JSON reply into AZRockShows objects appended to the activity's list, then
 * rebinds the RecyclerView and stops the refresh spinner.
 */
package app.showlist;

import com.android.volley.Response;

import com.quavitro.azrock.models.AZRockShows;
import com.quavitro.azrock.shows.ShowlistActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShowsResponseListener implements Response.Listener {
    public final ShowlistActivity activity;

    @Override
    public void onResponse(Object obj){
        JSONObject response = (JSONObject)obj;
        try {
            // Expects {"records": [...]}, where each record has the string fields showid, name,
            // host, description, time, art and idtag, and a boolean status.
            JSONArray records = response.getJSONArray("records");
            // A missing or mistyped field throws JSONException and ends the loop: records before
            // it stay added, while it and any later ones are skipped.
            for (int index = 0; index < records.length(); index++){
                JSONObject show = records.getJSONObject(index);
                AZRockShows showObj = new AZRockShows();
                showObj.setShowId(show.getString("showid"));
                showObj.setName(show.getString("name"));
                showObj.setHost(show.getString("host"));
                showObj.setDescription(show.getString("description"));
                showObj.setTime(show.getString("time"));
                showObj.setArt(show.getString("art"));
                showObj.setIdTag(show.getString("idtag"));
                Boolean status = show.getBoolean("status");
                // The server's status becomes the row's selected flag, which decides whether a tap
                // subscribes or unsubscribes.
                showObj.setStatus(status);
                activity.showsList.add(showObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These lines run after the catch, so the list redraws and the spinner stops even when
        // parsing failed partway.
        activity.recyclerView.getRecycledViewPool().clear();
        activity.adapter.notifyDataSetChanged();
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    public ShowsResponseListener(ShowlistActivity showlistActivity) {
        activity = showlistActivity;
    }
}
