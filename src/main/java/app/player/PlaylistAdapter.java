/*
 * Feeds the recently played carousel, one cover view per NowPlaying item. Each cover's address is
 * resolved off the main thread by LoadArtTask, then loaded by Glide. onCreateViewHolder inflates
 * an ItemCoverBinding into the shared binding field, and the ArtViewHolder constructor reads its
 * image view from that same field, so the two must run in that order. Taps go through
 * ItemClickHandler, which reaches back into this adapter's items and listener.
 */
package app.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.sponsor.SponsorRequestBuilder;
import app.sponsor.GlideApp;
import app.ui.binding.ItemCoverBinding;
import app.artwork.ArtworkLoader;

import com.quavitro.azrock.R;
import com.quavitro.azrock.models.NowPlaying;
import com.bumptech.glide.load.DecodeFormat;

import java.util.ArrayList;

public class PlaylistAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference, not copied; every bind and item count reads the caller's list as it is at
     * that moment.
     */
    public ArrayList<NowPlaying> items;
    public LayoutInflater inflater;
    public SelectionListener listener;
    /**
     * Holds the most recently inflated item layout. It is only meaningful between
     * onCreateViewHolder and the holder constructor, and is cleared on detach.
     */
    public ItemCoverBinding binding;

    /**
     * Resolves one holder's artwork address on a background thread, then loads it into the
     * holder's image view on the main thread.
     */
    public static class LoadArtTask extends AsyncTask<String, String, String> {
        public ArtViewHolder holder;
        public Context context;

        public LoadArtTask(ArtViewHolder holder, Context context1) {
            this.holder = holder;
            this.context = context1;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            String artUri;
            try {
                // Three arguments are used as given. With two, the first is reused as the third,
                // so ("A", "B") looks up ("A", "B", "A").
                if (strings.length > 2) {
                    artUri = ArtworkLoader.artworkAddress(strings[0], strings[1], strings[2]);
                } else {
                    artUri = ArtworkLoader.artworkAddress(strings[0], strings[1], strings[0]);
                }

            } catch (Exception error) {
                // Any lookup failure, including fewer than two arguments, falls back to the fixed
                // station image address.
                error.printStackTrace();
                artUri = "https://radio-site.example/wp-content/uploads/AZCommStationID.png";
            }
            return artUri;
        }

        @Override
        public void onPostExecute(String artUri) {
            // RGB_565 uses two bytes per pixel instead of four and has no alpha channel.
            DecodeFormat p = DecodeFormat.PREFER_RGB_565;
            try {
                // A null address loads the bundled background drawable instead, with the same
                // placeholder, error and fallback settings.
                if (artUri != null) {
                    SponsorRequestBuilder<Drawable> requestBuilderTemp = GlideApp.with(context).asDrawable().load(artUri);
                    requestBuilderTemp
                            .placeholder(R.drawable.azbackground)
                            .skipMemoryCache(false)
                            .error(R.drawable.azbackground)
                            .fallback(R.drawable.azbackground)
                            .format(p)
                            .into(holder.artView);
                } else {
                    GlideApp.with(context).load(R.drawable.azbackground)
                            .placeholder(R.drawable.azbackground)
                            .skipMemoryCache(false)
                            .error(R.drawable.azbackground)
                            .fallback(R.drawable.azbackground)
                            .format(p)
                            .into(holder.artView);
                }

            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * The inflater is derived from the given context, so item views are inflated with that
     * context's theme.
     */
    public PlaylistAdapter(Context context, ArrayList<NowPlaying> items, SelectionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public interface SelectionListener {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stored in the shared field before the holder is built, because the ArtViewHolder
        // constructor reads binding rather than the view it is passed.
        binding = ItemCoverBinding.inflate(inflater, viewGroup, false);
        RelativeLayout rootLayoutTemp = binding.rootLayout;
        ArtViewHolder coverHolder = new ArtViewHolder(rootLayoutTemp);
        return coverHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ArtViewHolder holder = (ArtViewHolder) viewHolder;
        NowPlaying object = items.get(position);

        String artistBinding = object.getArtist();
        String trackBinding = object.getTitle();
        String artBinding = object.getAlbum();
        try {
            // The album is passed third, so LoadArtTask always takes its three-argument path here.
            String[] params = {artistBinding, trackBinding, artBinding};
            // Each bind starts a new task. execute() queues it on AsyncTask's serial executor, so
            // covers resolve one at a time in bind order.
            new LoadArtTask(holder, context).execute(params);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holder for one cover; as an inner class it keeps the adapter that created it.
     */
    public class ArtViewHolder extends RecyclerView.ViewHolder {
        // Lets the click handler reach the adapter's list and listener.
        public final PlaylistAdapter outer = PlaylistAdapter.this;
        public ImageView artView;

        public ArtViewHolder(View view) {
            super(view);
            RelativeLayout rootContainer = binding.rootContainer;
            // The image view comes from the shared binding, not from the view argument, so it
            // belongs to the layout inflated just before this constructor.
            artView = binding.imageCover;
            // Each holder gets its own handler bound to itself, so the tapped position is resolved
            // per holder.
            view.setOnClickListener(new ItemClickHandler(this));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Drops the reference to the last inflated item layout once the adapter leaves the
        // RecyclerView.
        binding = null;
    }
}
