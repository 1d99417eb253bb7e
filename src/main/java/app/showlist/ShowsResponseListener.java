package app.showlist;

import c.a.b.l;

import com.quavitro.azrock.models.AZRockShows;
import com.quavitro.azrock.shows.ShowlistActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShowsResponseListener implements l.b_2 {
    public final ShowlistActivity activity;

    @Override
    public void a(Object obj){
        JSONObject response = (JSONObject)obj;
        try {
            JSONArray records = response.getJSONArray("records");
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
                showObj.setStatus(status);
                activity.showsList.add(showObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.recyclerView.getRecycledViewPool().a();
        activity.adapter.h.b();
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    public ShowsResponseListener(ShowlistActivity showlistActivity) {
        activity = showlistActivity;
    }
}
