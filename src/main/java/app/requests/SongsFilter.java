package app.requests;

import android.widget.Filter;

import com.quavitro.azrock.models.Songs;

import java.util.ArrayList;

/**
 * Case-insensitive substring filter on artist or title; empty text restores the full list.
 */
public class SongsFilter extends Filter {
    public final SongsAdapter adapter;

    public SongsFilter(SongsAdapter songsAdapter) {
        super();
        adapter = songsAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        FilterResults results = new FilterResults();
        // Null text would throw here; callers must pass a non-null sequence.
        String lowerCase = charSequence.toString().toLowerCase();
        ArrayList<Songs> arrayList = new ArrayList<>();
        if (!lowerCase.isEmpty()) {
            for (Songs songs : this.adapter.allSongs) {
                // e.g. "beat" matches artist "The Beatles" and any title containing "Beat".
                if (songs.getArtist().toLowerCase().contains(lowerCase) || songs.getTitle().toLowerCase().contains(lowerCase)) {
                    arrayList.add(songs);
                }
            }
            // The visible list is replaced on the filter worker thread, before publishResults
            // runs.
            this.adapter.songs = arrayList;
        } else {
            this.adapter.songs = this.adapter.allSongs;
        }
        results.values = this.adapter.songs;
        results.count = this.adapter.songs.size();
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        this.adapter.notifyDataSetChanged();
    }
}
