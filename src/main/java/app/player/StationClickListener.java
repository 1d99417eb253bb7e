/*
 * Click handler for an UpNextAdapter row. It looks up the row's NowPlaying item by adapter
 * position and checks that the adapter's selection listener is an UpNextFragment.
 */
package app.player;

import android.view.View;

import com.quavitro.azrock.models.NowPlaying;

import java.util.Objects;

public final class StationClickListener implements View.OnClickListener {
    public final UpNextAdapter.ItemViewHolder viewHolder;

    public StationClickListener(UpNextAdapter.ItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        UpNextAdapter.ItemViewHolder itemViewHolder = this.viewHolder;
        UpNextAdapter.SelectionListener selectionListener = itemViewHolder.adapter.listener;
        // The adapter position comes from getAdapterPosition(); the item is read but not used further.
        NowPlaying nowPlaying = itemViewHolder.adapter.nowPlayingList.get(itemViewHolder.getAdapterPosition());
        // The cast throws ClassCastException when the listener is another SelectionListener type.
        // requireNonNull throws when the listener is null.
        Objects.requireNonNull((UpNextFragment) selectionListener);
    }
}
