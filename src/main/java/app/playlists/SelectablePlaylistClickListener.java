/*
 * Tap handler for SelectablePlaylistAdapter rows: it resolves the holder's current position in the
 * visible list and passes that playlist to the activity.
 */
package app.playlists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.azrock.models.UserPlaylist;
import com.quavitro.azrock.playlists.PlaylistActivity;

public final class SelectablePlaylistClickListener implements View.OnClickListener {
    public final SelectablePlaylistAdapter.SelectablePlaylistViewHolder viewHolder;

    public SelectablePlaylistClickListener(SelectablePlaylistAdapter.SelectablePlaylistViewHolder selectablePlaylistViewHolder) {
        this.viewHolder = selectablePlaylistViewHolder;
    }

    @Override
    public final void onClick(View view) {
        SelectablePlaylistAdapter.SelectablePlaylistViewHolder selectablePlaylistViewHolder = this.viewHolder;
        SelectablePlaylistAdapter selectablePlaylistAdapter = selectablePlaylistViewHolder.adapter;
        // The adapter's actions object has to be a PlaylistActivity for the cast below.
        SelectablePlaylistAdapter.PlaylistActions actions = selectablePlaylistAdapter.actions;
        // A row tapped while the list changes has no position yet, and opens nothing.
        if (selectablePlaylistViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION)
            return;
        // The position indexes the filtered playlists list, so with a search active, position 0 is
        // the first match, not the first entry of the full list.
        UserPlaylist userPlaylist = selectablePlaylistAdapter.playlists.get(selectablePlaylistViewHolder.getAdapterPosition());
        ((PlaylistActivity) actions).onPlaylistClicked(userPlaylist);
    }
}
