/*
 * ListView adapter for the song request list that can be narrowed by text. allSongs keeps the list
 * given to the constructor, while songs is what is displayed; both start as the same list.
 * SongsFilter swaps songs for a matching subset or back to allSongs, and getView fills each row
 * with the title and artist taken from songs.
 */
package app.requests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.quavitro.azrock.R;
import com.quavitro.azrock.models.Songs;

import java.util.List;

public class SongsAdapter extends BaseAdapter implements Filterable {
    /**
     * Never reassigned, so every filtering pass searches this list.
     */
    public final List<Songs> allSongs;
    public LayoutInflater inflater;
    /**
     * Replaced by SongsFilter.publishResults; the count, the items and the rows are all read from
     * it.
     */
    public List<Songs> songs;

    public SongsAdapter(Context context, List<Songs> songs) {
        this.inflater = LayoutInflater.from(context);
        this.songs = songs;
        this.allSongs = songs;
    }

    @Override
    public int getCount() {
        List<Songs> list = this.songs;
        // A null list is shown as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return new SongsFilter(this);
    }

    @Override
    public Object getItem(int i) {
        return this.songs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so the same song can get a different id after filtering
        // moves it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A row is inflated only when no recycled view is passed in; a recycled row keeps its tag
        // holder.
        if (view == null) {

            view = this.inflater.inflate(R.layout.list_row_requests, viewGroup, false);
            ViewHolder holder = new ViewHolder();

            holder.listView = (TextView) view.findViewById(R.id.listView);

            view.setTag(holder);
        }
        // The title and artist views are looked up on every call, for new and recycled rows alike.
        TextView textViewTitle = (TextView) view.findViewById(R.id.song);
        TextView textViewArtist = (TextView) view.findViewById(R.id.artist);
        Songs songs2 = this.songs.get(i);

        textViewArtist.setText(songs2.getArtist());
        textViewTitle.setText(songs2.getTitle());

        return view;
    }

    public static class ViewHolder {

        TextView listView;

    }
}
