/*
 * Turns a playlists reply into UserPlaylist entries on the activity, sorts them, publishes how
 * many are selected and refreshes the favorites list. Each record's five fields are appended to
 * userPlaylists. The list is then sorted with the selected comparator, and the selected total goes
 * to the activity's SelectionCounter.
 */
package app.playlists;

import com.android.volley.Response;
import com.quavitro.azrock.models.UserPlaylist;
import com.quavitro.azrock.playlists.PlaylistActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistsLoadListener implements Response.Listener {
    public final PlaylistActivity activity;

    public PlaylistsLoadListener(PlaylistActivity playlistActivity) {
        this.activity = playlistActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        PlaylistActivity playlistActivity = this.activity;
        JSONObject jSONObject = (JSONObject) obj;
        Objects.requireNonNull(playlistActivity);
        try {
            // A reply without "records", or a record missing any field, throws and skips the sort
            // and the count; records read before the failure stay in the list.
            JSONArray jSONArray = jSONObject.getJSONArray("records");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject record = jSONArray.getJSONObject(i);
                UserPlaylist userPlaylist = new UserPlaylist();
                userPlaylist.setTitle(record.getString("title"));
                userPlaylist.setArtist(record.getString("artist"));
                userPlaylist.setArt(record.getString("art"));
                userPlaylist.setPushid(record.getString("pushid"));
                userPlaylist.setSelected(record.getBoolean("selected"));
                // Appends to whatever userPlaylists already holds.
                playlistActivity.userPlaylists.add(userPlaylist);
            }
            Collections.sort(playlistActivity.userPlaylists, UserPlaylist.SelectedComparator);
            ArrayList arrayList = new ArrayList(playlistActivity.userPlaylists);
            // Counts over a copy: for five entries with two selected, the counter receives 2.
            int i2 = 0;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (((UserPlaylist) it.next()).getSelected()) {
                    i2++;
                }
            }
            playlistActivity.selectionCounter.setCount(i2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try, so the pool is cleared, the list redrawn and the spinner stopped
        // even when parsing failed; clearing the pool forces fresh row views.
        playlistActivity.favoritesRecyclerView.getRecycledViewPool().clear();
        playlistActivity.favoritesAdapter.notifyDataSetChanged();
        playlistActivity.swipeRefreshLayout.setRefreshing(false);
    }
}
