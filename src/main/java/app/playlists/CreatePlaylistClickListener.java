/*
 * Dialog click handler that gathers every playlist marked selected in the activity's userPlaylists
 * and posts them in one upload request through the app-wide request queue. The reply goes to
 * CreatePlaylistResponseListener and failures go to CreatePlaylistErrorListener.
 */
package app.playlists;

import android.content.DialogInterface;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.models.UserPlaylist;
import com.quavitro.azrock.playlists.PlaylistActivity;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.Objects;

public final class CreatePlaylistClickListener implements DialogInterface.OnClickListener {
    public final PlaylistActivity activity;

    public CreatePlaylistClickListener(PlaylistActivity playlistActivity) {
        this.activity = playlistActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PlaylistActivity playlistActivity = this.activity;
        Objects.requireNonNull(playlistActivity);
        try {
            // Keeps list order: for flags true, false, true the request carries the first and
            // third entries. With none selected, an empty list is sent.
            ArrayList arrayList = new ArrayList();
            for (int i2 = 0; i2 < playlistActivity.userPlaylists.size(); i2++) {
                UserPlaylist userPlaylist = (UserPlaylist) playlistActivity.userPlaylists.get(i2);
                if (userPlaylist.getSelected()) {
                    arrayList.add(userPlaylist);
                }
            }
            AZRock.getInstance().addToRequestQueue(new PlaylistsUploadRequest(playlistActivity, Request.Method.POST, "http://api.station.example:88/api/v1/playlist/createUserPlaylist.php", new CreatePlaylistResponseListener(playlistActivity), new CreatePlaylistErrorListener(playlistActivity), arrayList));
        } catch (Exception e) {
            // Any exception while building or queuing the request is printed, and the click has no
            // other effect.
            e.printStackTrace();
        }
    }
}
