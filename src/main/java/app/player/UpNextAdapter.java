/*
 * Carousel adapter that shows one cover image per NowPlaying entry, reading the list it shares
 * with its owner. onCreateViewHolder inflates an item binding into the adapter's binding field,
 * and the new ItemViewHolder takes its image view from that field. Each bind starts an ArtLoadTask
 * with the entry's artist, title and album. The task resolves an artwork address off the main
 * thread and then has Glide load it into the holder's image view.
 */
package app.player;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DecodeFormat;
import com.quavitro.azrock.R;
import com.quavitro.azrock.models.NowPlaying;

import app.ui.binding.ItemCoverBinding;
import app.sponsor.GlideApp;
import app.artwork.ArtworkLoader;

import java.util.ArrayList;

/**
 * Carousel art adapter. Each item has own cover art.
 */
public class UpNextAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public Context context;
    public ItemCoverBinding binding;
    public SelectionListener listener;
    public ArrayList<NowPlaying> nowPlayingList;

    public UpNextAdapter(Context context,
                         ArrayList<NowPlaying> nowPlayingList,
                         SelectionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.nowPlayingList = nowPlayingList;
        this.listener = listener;
    }

    /**
     * Declares no methods, so implementing it puts no obligations on the owner.
     */
    public interface SelectionListener {
    }

    /**
     * Counts the list shared with the owner, so entries the owner adds are counted on the next
     * call.
     */
    @Override public int getItemCount() {
        return nowPlayingList.size();
    }

    public static class ArtLoadTask extends AsyncTask<Object, Void, Object> {
        public ItemViewHolder holder;
        public Context context;

        public ArtLoadTask(ItemViewHolder holder, Context context) {
            this.holder = holder;
            this.context = context;
        }

        @Override public void onPreExecute() {
            // Not used.
        }

        @Override public Object doInBackground(Object... params1) {
            // The cast holds because onBindViewHolder passes a String[] as the varargs array
            // itself rather than as one element.
            String[] params = (String[]) params1;
            String url;
            try {
                // With only artist and title, the artist is repeated in the third slot.
                if (params.length > 2) {
                    url = ArtworkLoader.artworkAddress(params[0], params[1], params[2]);
                } else {
                    url = ArtworkLoader.artworkAddress(params[0], params[1], params[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
                url = "https://radio.example/wp-content/uploads/StationID.png";
            }
            return url;
        }

        @Override public void onPostExecute(Object url1) {
            String url = (String) url1;
            // RGB_565 stores two bytes per pixel instead of four, halving decoded bitmap memory at
            // the cost of alpha.
            DecodeFormat bm = DecodeFormat.PREFER_RGB_565;
            try {
                if (url != null) {
                    GlideApp.with(context)
                            .asDrawable()
                            .load(url)
                            .placeholder(R.drawable.azbackground)
                            .skipMemoryCache(false)
                            .error(R.drawable.azbackground)
                            .fallback(R.drawable.azbackground)
                            .format(bm)
                            .into(holder.imageView);
                } else {
                    // A null address shows the bundled background drawable instead of a remote
                    // image.
                    GlideApp.with(context)
                            .load(R.drawable.azbackground)
                            .skipMemoryCache(false)
                            .placeholder(R.drawable.azbackground)
                            .error(R.drawable.azbackground)
                            .fallback(R.drawable.azbackground)
                            .format(bm)
                            .into(holder.imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ItemViewHolder holder = (ItemViewHolder) holder1;
        String artist, title;
        NowPlaying nowPlaying = nowPlayingList.get(position);
        artist = nowPlaying.getArtist();
        title = nowPlaying.getTitle();
        String album = nowPlaying.getAlbum();
        try {
            // Album fills the third slot, so the lookup uses all three values.
            new ArtLoadTask(holder, context).execute(new String[]{artist, title, album});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                       int viewType) {
        // The binding field is overwritten for each created item, so it only ever describes the
        // most recently inflated view.
        binding = ItemCoverBinding.inflate(inflater, parent, false);
        RelativeLayout cardView = binding.rootLayout;
        return new ItemViewHolder(cardView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final UpNextAdapter adapter = UpNextAdapter.this;
        public ImageView imageView;

        public ItemViewHolder(android.view.View view) {
            super(view);
            // Reads the shared adapter binding, which at this point holds the view just inflated
            // in onCreateViewHolder.
            RelativeLayout rootContainer = binding.rootContainer;
            imageView = binding.imageCover;
            // Clicks on the whole item go to a StationClickListener built with this holder.
            view.setOnClickListener(new StationClickListener(ItemViewHolder.this));
        }
    }

    @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Drops the last item binding; onCreateViewHolder inflates a fresh one when it is next
        // needed.
        binding = null;
    }
}
