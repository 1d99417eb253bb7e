package app.showlist;

import android.widget.Filter;

import com.quavitro.azrock.models.AZRockShows;

import java.util.ArrayList;

public class ShowsFilter extends Filter {
    public final ShowsAdapter adapter;

    @Override
    public FilterResults performFiltering(CharSequence constraint){
        FilterResults results = new FilterResults();
        String searchString = constraint.toString().toLowerCase();
        ArrayList<AZRockShows> filtered = new ArrayList<>();
        if (!searchString.isEmpty()) {
            for (AZRockShows show : this.adapter.allShows) {
                if (!show.getName().toLowerCase().contains(searchString) && !show.getDescription().toLowerCase().contains(searchString)) {
                    continue;
                }
                filtered.add(show);
            }
            adapter.visibleShows = filtered;
        } else {
            adapter.visibleShows = adapter.allShows;
        }
        results.values = adapter.visibleShows;
        results.count = adapter.visibleShows.size();
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results){
        adapter.notifyDataSetChanged();
    }

    public ShowsFilter(ShowsAdapter showsAdapter) {
        adapter = showsAdapter;
    }
}
