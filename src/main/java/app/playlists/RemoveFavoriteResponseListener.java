/*
 * Handles a successful remove-from-favorites reply. It drops the entry at the stored position from
 * the activity's userPlaylists, redraws the favorites list, recounts selected entries into
 * selectionCounter and shows a toast. Everything runs inside one try, so any exception is printed
 * and the later steps are skipped.
 */
package app.playlists;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.quavitro.azrock.R;
import com.quavitro.azrock.models.UserPlaylist;
import com.quavitro.azrock.playlists.PlaylistActivity;

import java.util.ArrayList;

final public class RemoveFavoriteResponseListener implements Response.Listener {
    public final PlaylistActivity activity;
    /**
     * The index is fixed when the listener is built and must still point at the same entry when
     * the reply arrives.
     */
    public final int position;

    public RemoveFavoriteResponseListener(PlaylistActivity playlistActivity, int pos) {
        activity = playlistActivity;
        position = pos;
    }

    @Override
    public final void onResponse(Object response) {

        PlaylistActivity playlistActivity = activity;
        int index = position;
        String responseString = (String) response;
        try {
            Log.i("Response", responseString);
            // Example: with four entries and position 1, the second entry is removed and the two
            // after it shift down one index. An index past the end throws, so nothing after this
            // line runs and no toast appears.
            playlistActivity.userPlaylists.remove(index);
            playlistActivity.favoritesAdapter.notifyItemRemoved(index);
            playlistActivity.favoritesRecyclerView.getRecycledViewPool().clear();
            playlistActivity.favoritesAdapter.notifyDataSetChanged();

            // Selected entries are counted on a copy of the list taken after the removal; for
            // example, two selected out of three remaining gives a count of 2.
            ArrayList<UserPlaylist> loop = new ArrayList<UserPlaylist>(playlistActivity.userPlaylists);
            int count = 0;
            for (int i = 0; i < loop.size(); i++) {
                if (loop.get(i).getSelected()) {
                    count++;
                }
            }

            playlistActivity.selectionCounter.setCount(count);
            Toast.makeText(playlistActivity, R.string.song_removed_from_favorites, Toast.LENGTH_SHORT).show();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
