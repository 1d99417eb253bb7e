/*
 * Row tap handler for PlaylistAdapter: it maps the holder's current position to a playlist in the
 * visible list and hands that playlist to the activity.
 */
package app.playlists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.azrock.models.UserPlaylist;
import com.quavitro.azrock.playlists.PlaylistActivity;

public final class PlaylistClickListener implements View.OnClickListener {
    public final PlaylistAdapter.PlaylistViewHolder viewHolder;

    public PlaylistClickListener(PlaylistAdapter.PlaylistViewHolder playlistViewHolder) {
        this.viewHolder = playlistViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PlaylistAdapter.PlaylistViewHolder playlistViewHolder = this.viewHolder;
        PlaylistAdapter playlistAdapter = playlistViewHolder.adapter;
        // The adapter's actions object must be a PlaylistActivity, as the cast below assumes.
        PlaylistAdapter.PlaylistActions actions = playlistAdapter.actions;
        // A row tapped while the list changes has no position yet, and opens nothing.
        if (playlistViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION)
            return;
        // The position indexes playlists, the filtered list, so after a search row 0 is the first
        // match rather than the first entry overall.
        UserPlaylist userPlaylist = playlistAdapter.playlists.get(playlistViewHolder.getAdapterPosition());
        ((PlaylistActivity) actions).onPlaylistClicked(userPlaylist);
    }
}
