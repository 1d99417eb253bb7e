/*
 * Searches the adapter's shows by matching the query, ignoring case, against each show's name and
 * description on the Filter worker thread. The result is then installed as the visible list and
 * the rows are redrawn. An empty query restores the full list.
 */
package app.showlist;

import android.widget.Filter;

import com.quavitro.azrock.models.AZRockShows;

import java.util.ArrayList;
import java.util.List;

public class ShowsFilter extends Filter {
    public final ShowsAdapter adapter;

    @Override
    public FilterResults performFiltering(CharSequence constraint){
        FilterResults results = new FilterResults();
        // Lowercasing both sides lets the query "Rock" match a show named "Classic rock hour".
        String searchString = constraint.toString().toLowerCase();
        ArrayList<AZRockShows> filtered = new ArrayList<>();
        if (!searchString.isEmpty()) {
            for (AZRockShows show : this.adapter.allShows) {
                // A show matches if either its name or its description contains the query; shows
                // matching neither are skipped.
                if (!show.getName().toLowerCase().contains(searchString) && !show.getDescription().toLowerCase().contains(searchString)) {
                    continue;
                }
                filtered.add(show);
            }
            // The visible list is replaced in publishResults, on the UI thread that reads it.
            results.values = filtered;
        } else {
            // An empty query hands back allShows itself, not a copy, so the visible and full lists
            // become one object again.
            results.values = adapter.allShows;
        }
        results.count = ((List<AZRockShows>) results.values).size();
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results){
        // A filtering that failed has no values and leaves the list as it was.
        if (results.values != null) {
            adapter.visibleShows = (List<AZRockShows>) results.values;
        }
        // Runs even when values is null, so the rows are always redrawn.
        adapter.notifyDataSetChanged();
    }

    public ShowsFilter(ShowsAdapter showsAdapter) {
        adapter = showsAdapter;
    }
}
