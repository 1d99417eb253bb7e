/*
 * Fills RecentFragment's recent-plays list from a Volley JSON response. The list is cleared and
 * the adapter told so. Each element of the records array then becomes a NowPlaying with its ID,
 * song ID, artist, title, album and play date, and is appended. Afterwards the adapter is
 * refreshed again, the pager returns to the first page, and the artist and title labels show the
 * first entry.
 */
package app.player;

import com.quavitro.azrock.models.NowPlaying;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class RecentPlaysResponseListener implements Response.Listener<JSONObject> {
    public final RecentFragment fragment;

    public RecentPlaysResponseListener(RecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        RecentFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            fragment.nowPlaying.clear();
            fragment.adapter.notifyDataSetChanged();
            // getJSONArray and getString throw JSONException when a key is absent, which ends the
            // loop. Records added before that stay in the list, and the refresh below still runs.
            JSONArray records = response.getJSONArray("records");
            for (int i = 0; i < records.length(); ++i) {
                JSONObject jsonObject = records.getJSONObject(i);
                NowPlaying nowPlayingItem = new NowPlaying();
                nowPlayingItem.setID(jsonObject.getString("ID"));
                nowPlayingItem.setSongID(jsonObject.getString("songID"));
                nowPlayingItem.setArtist(jsonObject.getString("artist"));
                nowPlayingItem.setTitle(jsonObject.getString("title"));
                nowPlayingItem.setAlbum(jsonObject.getString("album"));
                nowPlayingItem.setDatePlayed(jsonObject.getString("date_played"));
                fragment.nowPlaying.add(nowPlayingItem);
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }

        fragment.adapter.notifyDataSetChanged();
        fragment.pager.setCurrentItem(0, true);
        // With zero records, or a failure on the first one, there is no first item to show.
        if (!fragment.nowPlaying.isEmpty()) {
            fragment.artistView.setText(fragment.nowPlaying.get(0).getArtist());
            fragment.titleView.setText(fragment.nowPlaying.get(0).getTitle());
        }
    }
}
