/*
 * Parses the song list reply into Songs objects appended to the activity's songsList, then redraws
 * through its adapter and stops the swipe-refresh spinner. Each item in records must have ID,
 * artist and title strings.
 */
package app.requests;

import com.android.volley.Response;
import com.quavitro.azrock.models.Songs;
import com.quavitro.azrock.requests.SongRequestsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final public class SongsResponseListener implements Response.Listener {
    public final SongRequestsActivity activity;

    public SongsResponseListener(SongRequestsActivity songRequestsActivity) {
        activity = songRequestsActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        SongRequestsActivity songRequestsActivity = activity;
        JSONObject response = (JSONObject) obj;
        try {
            JSONArray records = response.getJSONArray("records");
            // Songs are appended to whatever songsList already holds. A bad record stops parsing,
            // and the records before it stay added.
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                Songs songs = new Songs();
                songs.setID(record.getString("ID"));
                songs.setArtist(record.getString("artist"));
                songs.setTitle(record.getString("title"));

                songRequestsActivity.songsList.add(songs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the list redraws and the spinner stops even after a parse
        // error.
        songRequestsActivity.adapter.notifyDataSetChanged();
        songRequestsActivity.swipeRefreshLayout.setRefreshing(false);
    }
}
