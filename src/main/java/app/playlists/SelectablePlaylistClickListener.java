package app.playlists;

import android.view.View;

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
        SelectablePlaylistAdapter.PlaylistActions actions = selectablePlaylistAdapter.actions;
        UserPlaylist userPlaylist = selectablePlaylistAdapter.playlists.get(selectablePlaylistViewHolder.getAdapterPosition());
        ((PlaylistActivity) actions).onPlaylistClicked(userPlaylist);
    }
}
