/*
 * Recycler adapter for a playlist list whose rows show artwork and a selected mark, with text
 * search. Rows come from the item binding; art loads through Glide, the mark follows each entry's
 * selected flag, and a tap reports the entry to the actions object. Search swaps the visible list
 * through SelectablePlaylistFilter, and PlaylistTouchCallback moves each row's container during
 * swipes.
 */
package app.playlists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlayListItemBinding;
import app.sponsor.GlideApp;

import com.bumptech.glide.load.DecodeFormat;
import com.quavitro.azrock.R;
import com.quavitro.azrock.models.UserPlaylist;

import java.util.ArrayList;
import java.util.List;

public class SelectablePlaylistAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Binding inflated by the latest onCreateViewHolder; the holder's constructor reads it, so it
     * is set just before the holder is created.
     */
    public PlayListItemBinding binding;
    public LayoutInflater inflater;
    public PlaylistActions actions;
    /**
     * Kept for the Glide requests in onBindViewHolder.
     */
    public Context context;
    /**
     * Unfiltered list for search; begins as the same list object as playlists.
     */
    public List<UserPlaylist> allPlaylists;
    /**
     * Rows actually shown; positions index into this list.
     */
    public List<UserPlaylist> playlists;

    public SelectablePlaylistAdapter(Context context2, List<UserPlaylist> list, PlaylistActions playlistActions) {
        this.inflater = LayoutInflater.from(context2);
        this.context = context2;
        this.playlists = list;
        this.allPlaylists = list;
        this.actions = playlistActions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PlayListItemBinding inflate = PlayListItemBinding.inflate(this.inflater, viewGroup, false);
        this.binding = inflate;
        return new SelectablePlaylistViewHolder(inflate.rootLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectablePlaylistViewHolder selectablePlaylistViewHolder = (SelectablePlaylistViewHolder) viewHolder;
        UserPlaylist userPlaylist = this.playlists.get(i);
        // titleView receives the artist, and artistView receives the title.
        selectablePlaylistViewHolder.titleView.setText(userPlaylist.getArtist());
        selectablePlaylistViewHolder.artistView.setText(userPlaylist.getTitle());
        selectablePlaylistViewHolder.artView.setVisibility(View.VISIBLE);
        // Shows the placeholder until the image arrives, and decodes in RGB_565, which takes half
        // the memory of ARGB_8888 and drops alpha.
        GlideApp.with(this.context).load(userPlaylist.getArt()).placeholder(R.drawable.azbackground).format(DecodeFormat.PREFER_RGB_565).into(selectablePlaylistViewHolder.artView);
        // Both branches set visibility, so a recycled row never keeps the mark of its previous
        // entry.
        if (userPlaylist.getSelected()) {
            selectablePlaylistViewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            selectablePlaylistViewHolder.selectedIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.playlists.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Releases the binding reference when the adapter is detached.
        this.binding = null;
    }

    @Override
    public Filter getFilter() {
        return new SelectablePlaylistFilter(this);
    }

    /**
     * Empty; row taps cast the implementation to PlaylistActivity.
     */
    public interface PlaylistActions {
    }

    public class SelectablePlaylistViewHolder extends RecyclerView.ViewHolder {
        public final SelectablePlaylistAdapter adapter;
        public TextView artistView;
        public ImageView artView;
        /**
         * Foreground layer that PlaylistTouchCallback translates and lifts during a swipe.
         */
        public RelativeLayout container;
        public ImageView selectedIcon;
        public TextView titleView;

        public SelectablePlaylistViewHolder(View view) {
            super(view);
            this.adapter = SelectablePlaylistAdapter.this;
            // Reads the binding stored just before this constructor ran; the view passed in is its
            // root.
            PlayListItemBinding playListItemBinding = SelectablePlaylistAdapter.this.binding;
            this.titleView = playListItemBinding.nameText;
            this.artistView = playListItemBinding.descriptionText;
            this.container = playListItemBinding.viewForeground;
            this.artView = playListItemBinding.thumbnailImage;
            this.selectedIcon = playListItemBinding.selectedImage;
            view.setOnClickListener(new SelectablePlaylistClickListener(this));
        }
    }

    public class SelectablePlaylistFilter extends Filter {
        public final SelectablePlaylistAdapter adapter;

        public SelectablePlaylistFilter(SelectablePlaylistAdapter selectablePlaylistAdapter) {
            this.adapter = selectablePlaylistAdapter;
        }

        @Override
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            Filter.FilterResults filterResults = new Filter.FilterResults();
            // Matching is case-insensitive on artist or title: the query "blue" keeps an entry
            // titled "Blue Moon" and one by the artist "Bluegrass Trio".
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
                // An empty query hands back the unfiltered list object itself.
                filterResults.values = this.adapter.allPlaylists;
            }
            // The count equals the chosen list's size: 4 matches give 4.
            filterResults.count = ((List<UserPlaylist>) filterResults.values).size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // A filtering that failed has no values and leaves the list as it was.
            if (filterResults.values != null) {
                this.adapter.playlists = (List<UserPlaylist>) filterResults.values;
            }
            // Redraws every row because the whole list may differ.
            this.adapter.notifyDataSetChanged();
        }
    }
}
