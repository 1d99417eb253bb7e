/*
 * Rebuilds UpNextFragment's upcoming-song list from a Volley JSON response. It clears
 * nowPlayingList and notifies the adapter, then turns each element of the records array into a
 * NowPlaying with ID, song ID, artist, title, album and play date. Finally it refreshes the
 * adapter, returns the pager to the first page and shows the first song's artist and title.
 */
package app.player;

import com.quavitro.azrock.models.NowPlaying;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class UpNextResponseListener implements Response.Listener<JSONObject> {
    public final UpNextFragment fragment;

    public UpNextResponseListener(UpNextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        UpNextFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            fragment.nowPlayingList.clear();
            fragment.adapter.notifyDataSetChanged();
            // A missing records key, or any missing field in a record, throws JSONException and
            // ends parsing. Entries added earlier remain, and the refresh below still runs.
            JSONArray records = response.getJSONArray("records");
            for (int index = 0; index < records.length(); index++) {
                NowPlaying nowPlaying = new NowPlaying();
                JSONObject item = records.getJSONObject(index);
                nowPlaying.setID(item.getString("ID"));
                nowPlaying.setSongID(item.getString("songID"));
                nowPlaying.setArtist(item.getString("artist"));
                nowPlaying.setTitle(item.getString("title"));
                nowPlaying.setAlbum(item.getString("album"));
                nowPlaying.setDatePlayed(item.getString("date_played"));
                fragment.nowPlayingList.add(nowPlaying);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.pager.setCurrentItem(0, true);
        // An empty result has no first item to show.
        if (!fragment.nowPlayingList.isEmpty()) {
            fragment.artistView.setText(fragment.nowPlayingList.get(0).getArtist());
            fragment.titleView.setText(fragment.nowPlayingList.get(0).getTitle());
        }
    }
}
