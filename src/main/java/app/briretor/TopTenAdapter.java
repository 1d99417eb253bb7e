/*
 * Feeds a list of StationTopTen entries into list rows, one row per entry in order, each showing
 * the song text and a cover image loaded with Glide. The list is held by reference, so callers
 * change it and then call notifyDataSetChanged to redraw.
 */
package app.briretor;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavitro.azrock.R;
import com.quavitro.azrock.models.StationTopTen;
import com.bumptech.glide.load.DecodeFormat;

import java.util.List;
import java.util.Objects;
import app.sponsor.GlideApp;

public class TopTenAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<StationTopTen> songs;
    public Activity activity;

    public TopTenAdapter(Context context, Activity activity, List<StationTopTen> songs) {
        this.context = context;
        this.activity = activity;
        this.songs = songs;
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int location) {
        return songs.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched from the activity on the first row request and reused for every
        // later row.
        if (inflater == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // A recycled row already holds its views; only a fresh one is inflated, and it is not
        // attached to parent here.
        if (convertView == null) {
            Objects.requireNonNull(inflater);
            convertView = inflater.inflate(R.layout.list_row_topten, parent, false);
        }

        TextView artistsong = (TextView) convertView.findViewById(R.id.song);
        ImageView cover = (ImageView) convertView.findViewById(R.id.cover);

        StationTopTen m = songs.get(position);

        artistsong.setText((m.getSong()));

        // The placeholder shows until the cover arrives; RGB_565 stores 2 bytes per pixel instead
        // of 4, halving memory per cover but dropping transparency.
        GlideApp.with(context)
                .load(m.getCover())
                .placeholder(R.drawable.azbackground)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(cover);

        return convertView;
    }
}
