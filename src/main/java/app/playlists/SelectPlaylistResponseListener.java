/*
 * Handles a successful select or unselect reply for one playlist entry. It stores the new flag on
 * that entry, recounts selected entries across the activity's userPlaylists, redraws the favorites
 * list, reorders it by UserPlaylist.SelectedComparator and shows a toast matching the new state.
 * The constructor captures the entry and the flag that the request carried.
 */
package app.playlists;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.quavitro.azrock.R;
import com.quavitro.azrock.models.UserPlaylist;
import com.quavitro.azrock.playlists.PlaylistActivity;

import java.util.ArrayList;
import java.util.Collections;

final public class SelectPlaylistResponseListener implements Response.Listener {
    public final PlaylistActivity activity;
    public final UserPlaylist playlist;
    public final Boolean selected;

    public SelectPlaylistResponseListener(PlaylistActivity playlistActivity, UserPlaylist userPlaylist, Boolean bool) {
        activity = playlistActivity;
        playlist = userPlaylist;
        selected = bool;
    }

    @Override
    public final void onResponse(Object response) {

        PlaylistActivity playlistActivity = activity;
        UserPlaylist userPlaylist = playlist;
        Boolean valueSelected = selected;
        String responseString = (String) response;

        try {
            Log.i("Response Selected", responseString);
            // The flag is applied only in this success callback, so the entry changes only once
            // the server has answered.
            userPlaylist.setSelected(valueSelected);

            // Counting runs on a copy after the flag change, so the count includes this entry; for
            // example, selecting a third entry while two were already selected sets the counter to
            // 3.
            ArrayList<UserPlaylist> iterable_element = new ArrayList<UserPlaylist>(playlistActivity.userPlaylists);
            int count = 0;
            for (int i = 0; i < iterable_element.size(); i++) {
                if (iterable_element.get(i).getSelected()) {
                    count++;
                }
            }
            playlistActivity.selectionCounter.setCount(count);
            playlistActivity.favoritesRecyclerView.getRecycledViewPool().clear();
            playlistActivity.favoritesAdapter.notifyDataSetChanged();
            // The sort runs in place on the shared list, after notifyDataSetChanged has already
            // been called.
            Collections.sort(playlistActivity.userPlaylists, UserPlaylist.SelectedComparator);
            if (valueSelected) {
                Toast.makeText(playlistActivity.getApplicationContext(),
                        R.string.song_selected_to_playlist,
                        Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(playlistActivity.getApplicationContext(),
                        R.string.song_unselected_to_playlist,
                        Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Any failure is printed and ignored; steps after the failing one, including the
            // toast, do not run.
            e.printStackTrace();
        }
    }
}
