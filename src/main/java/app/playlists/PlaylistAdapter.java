/*
 * Recycler adapter for a read-only playlist list with text search. Rows are built from a generated
 * item binding, show two texts and hide the artwork, and a tap reports the row's playlist to the
 * actions object. Search runs through PlaylistFilter, which matches against the unfiltered list
 * and swaps in the visible one on publish.
 */
package app.playlists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlayListItemBinding;

import com.quavitro.azrock.models.UserPlaylist;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Holds the binding inflated by the latest onCreateViewHolder; the view holder's constructor
     * reads it, so it must be set just before the holder is built.
     */
    public PlayListItemBinding binding;
    public LayoutInflater inflater;
    public PlaylistActions actions;
    /**
     * Unfiltered source for search; starts as the same list object as playlists.
     */
    public List<UserPlaylist> allPlaylists;
    /**
     * Visible rows; positions and the item count come from this list, which a filter may replace.
     */
    public List<UserPlaylist> playlists;

    public PlaylistAdapter(Context context, List<UserPlaylist> list, PlaylistActions playlistActions) {
        this.inflater = LayoutInflater.from(context);
        this.playlists = list;
        this.allPlaylists = list;
        this.actions = playlistActions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PlayListItemBinding inflate = PlayListItemBinding.inflate(this.inflater, viewGroup, false);
        this.binding = inflate;
        return new PlaylistViewHolder(inflate.rootLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) viewHolder;
        UserPlaylist userPlaylist = this.playlists.get(i);
        // The view held as titleView shows the artist, and artistView shows the title.
        playlistViewHolder.titleView.setText(userPlaylist.getArtist());
        playlistViewHolder.artistView.setText(userPlaylist.getTitle());
        // Artwork is hidden in every row of this adapter.
        playlistViewHolder.artView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.playlists.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Drops the binding reference once the adapter leaves its recycler.
        this.binding = null;
    }

    @Override
    public Filter getFilter() {
        return new PlaylistFilter(this);
    }

    /**
     * Has no methods; row taps cast the implementation to PlaylistActivity.
     */
    public interface PlaylistActions {
    }

    public class PlaylistFilter extends Filter {
        public final PlaylistAdapter adapter;

        public PlaylistFilter(PlaylistAdapter playlistAdapter) {
            this.adapter = playlistAdapter;
        }

        @Override
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            Filter.FilterResults filterResults = new Filter.FilterResults();
            // The query and the fields are lowercased, so "ROCK" matches an artist "Rock Band"; a
            // match on either artist or title keeps the entry.
            String lowerCase = charSequence.toString().toLowerCase();
            ArrayList arrayList = new ArrayList();
            if (!lowerCase.isEmpty()) {
                for (UserPlaylist userPlaylist : this.adapter.allPlaylists) {
                    if (userPlaylist.getArtist().toLowerCase().contains(lowerCase) || userPlaylist.getTitle().toLowerCase().contains(lowerCase)) {
                        arrayList.add(userPlaylist);
                    }
                }
                // The visible list is replaced in publishResults, on the UI thread that reads it.
                filterResults.values = arrayList;
            } else {
                // An empty query restores the unfiltered list object itself rather than a copy.
                filterResults.values = this.adapter.allPlaylists;
            }
            // The count mirrors the chosen list: three matches out of ten give 3.
            filterResults.count = ((List<UserPlaylist>) filterResults.values).size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // A filtering that failed has no values and leaves the list as it was.
            if (filterResults.values != null) {
                this.adapter.playlists = (List<UserPlaylist>) filterResults.values;
            }
            // Rebinds all rows, since the whole list may have changed.
            this.adapter.notifyDataSetChanged();
        }
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public final PlaylistAdapter adapter;
        public TextView artistView;
        public ImageView artView;
        public TextView titleView;

        public PlaylistViewHolder(View view) {
            super(view);
            this.adapter = PlaylistAdapter.this;
            // Reads the binding that onCreateViewHolder stored just before this constructor ran;
            // the view passed in is that binding's root.
            PlayListItemBinding playListItemBinding = PlaylistAdapter.this.binding;
            this.titleView = playListItemBinding.nameText;
            this.artistView = playListItemBinding.descriptionText;
            this.artView = playListItemBinding.thumbnailImage;
            // Every row gets its own click listener tied to this holder.
            view.setOnClickListener(new PlaylistClickListener(this));
        }
    }
}
