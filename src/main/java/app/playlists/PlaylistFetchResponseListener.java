/*
 * Parses a fetched playlist reply into UserPlaylist entries appended to the activity's fullList,
 * then redraws the full-list RecyclerView and stops the swipe-refresh spinner. The reply must be a
 * JSONObject with a records array whose items carry title, artist and album strings.
 */
package app.playlists;

import android.util.Log;

import com.android.volley.Response;
import com.quavitro.azrock.models.UserPlaylist;
import com.quavitro.azrock.playlists.PlaylistActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final public class PlaylistFetchResponseListener implements Response.Listener {
    public final PlaylistActivity activity;

    public PlaylistFetchResponseListener(PlaylistActivity playlistActivity) {
        activity = playlistActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        PlaylistActivity playlistActivity = activity;
        JSONObject response = (JSONObject) obj;
        try {
            JSONArray records = response.getJSONArray("records");
            // Entries are appended to whatever fullList already holds. If a record fails to parse,
            // the ones before it stay added and the rest are skipped.
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                UserPlaylist userPlaylist = new UserPlaylist();
                userPlaylist.setTitle(record.getString("title"));
                userPlaylist.setArtist(record.getString("artist"));
                userPlaylist.setAlbum(record.getString("album"));
                Log.i(PlaylistActivity.TAG, "Parsing Full List");
                playlistActivity.fullList.add(userPlaylist);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These steps sit outside the try, so the list is redrawn and the spinner stopped even
        // when parsing throws or records is missing.
        playlistActivity.fullListRecyclerView.getRecycledViewPool().clear();
        playlistActivity.fullListAdapter.notifyDataSetChanged();
        playlistActivity.swipeRefreshLayout.setRefreshing(false);
    }
}
