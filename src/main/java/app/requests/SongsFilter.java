/*
 * Narrows a SongsAdapter by typed text. performFiltering, which Filter runs off the UI thread,
 * builds the match list from allSongs. publishResults, which runs on the UI thread, installs that
 * list as the adapter's songs and redraws.
 */
package app.requests;

import android.widget.Filter;

import com.quavitro.azrock.models.Songs;

import java.util.ArrayList;
import java.util.List;

public class SongsFilter extends Filter {
    public final SongsAdapter adapter;

    public SongsFilter(SongsAdapter songsAdapter) {
        super();
        adapter = songsAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        FilterResults results = new FilterResults();
        // Matching is a case-insensitive substring search on artist or title, lowercased in the
        // default locale; for example, ro matches a title Rock On.
        String lowerCase = charSequence.toString().toLowerCase();
        ArrayList<Songs> arrayList = new ArrayList<>();
        if (!lowerCase.isEmpty()) {
            for (Songs songs : this.adapter.allSongs) {
                if (songs.getArtist().toLowerCase().contains(lowerCase) || songs.getTitle().toLowerCase().contains(lowerCase)) {
                    arrayList.add(songs);
                }
            }
            // The visible list is replaced in publishResults, on the UI thread that reads it.
            results.values = arrayList;
        } else {
            // Empty text restores the full list object itself, not a copy.
            results.values = this.adapter.allSongs;
        }
        // The count mirrors the size of whichever list was chosen.
        results.count = ((List<Songs>) results.values).size();
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // A filtering that failed has no values and leaves the list as it was.
        if (filterResults.values != null) {
            this.adapter.songs = (List<Songs>) filterResults.values;
        }
        this.adapter.notifyDataSetChanged();
    }
}
