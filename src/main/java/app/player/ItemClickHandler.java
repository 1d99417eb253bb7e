/*
 * Handles a tap on one carousel item. It reads the tapped NowPlaying entry through the holder's
 * adapter, then checks that the adapter's listener is a RecentFragment.
 */
package app.player;

import android.view.View;

import com.quavitro.azrock.models.NowPlaying;

import java.util.Objects;

public final class ItemClickHandler implements View.OnClickListener {
    public final PlaylistAdapter.ArtViewHolder holder;

    public ItemClickHandler(PlaylistAdapter.ArtViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlaylistAdapter.SelectionListener listener = this.holder.outer.listener;
        PlaylistAdapter.ArtViewHolder artViewHolder = this.holder;
        // The position is read at click time, so it follows the holder if the holder is rebound to
        // another row.
        NowPlaying item = artViewHolder.outer.items.get(artViewHolder.getAdapterPosition());

        // A null listener makes requireNonNull throw, and a listener of another type fails the
        // cast.
        Objects.requireNonNull((RecentFragment) listener);
    }
}
