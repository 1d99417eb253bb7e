/*
 * Supplies cover-art cards for a list of Recordings to a RecyclerView. The adapter keeps the
 * caller's list itself, so the owner must call notifyDataSetChanged after changing it, as
 * TheCaldeDorResponseListener does. onCreateViewHolder inflates a binding into a field, and the
 * view holder constructor reads its views from that field. A holder can therefore only be built
 * right after that inflation. Each holder gets a TheCaldeDorClickListener, which looks up the
 * recording at click time.
 */
package app.caldedor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemCoverBinding;
import app.sponsor.GlideApp;

import com.quavitro.azrock.R;
import com.quavitro.azrock.models.Recordings;
import com.bumptech.glide.load.DecodeFormat;

import java.util.ArrayList;

public class TheCaldeDorAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public Context context;
    /**
     * This is the caller's list by reference, not a copy.
     */
    public ArrayList<Recordings> recordings;

    /**
     * The interface has no methods. The click listener casts this to TheCaldeDorActivity, so it
     * must be that activity.
     */
    public TheCaldeDorSelectionListener selectionListener;

    /**
     * Holds only the binding inflated most recently, and is overwritten on each
     * onCreateViewHolder.
     */
    public ItemCoverBinding binding;

    public TheCaldeDorAdapter(Context context, ArrayList<Recordings> recordings, TheCaldeDorSelectionListener selectionListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.recordings = recordings;
        this.selectionListener = selectionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        binding = ItemCoverBinding.inflate(inflater, viewGroup, false);
        return new TheCaldeDorViewHolder(binding.rootLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TheCaldeDorViewHolder holder = (TheCaldeDorViewHolder) viewHolder;
        Recordings recordings = this.recordings.get(i);

        String artworkUri;
        // A tag longer than five characters names its own image, so "AZCommNews" gives
        // uploads/AZCommNews.png while "AZ1" gets the station image. The placeholder shows until
        // the load ends, and RGB_565 uses 2 bytes per pixel instead of 4.
        if (recordings.getTag().length() > 5)
            artworkUri = "https://radio.example/wp-content/uploads/" + recordings.getTag() + ".png";
        else
            artworkUri = "https://radio.example/wp-content/uploads/AZCommStationID.png";

        // Load the recording's artwork into the cover image
        GlideApp.with(context)
                .load(artworkUri)
                .placeholder(R.drawable.azbackground)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(holder.artwork);
    }

    @Override
    public int getItemCount() {
        return recordings.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Drops the binding reference once the list is detached. A new holder needs
        // onCreateViewHolder to set it again.
        binding = null;
    }

    public class TheCaldeDorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the click listener reach the adapter's list and selection listener.
         */
        final TheCaldeDorAdapter adapter = TheCaldeDorAdapter.this;

        public ImageView artwork;

        public TheCaldeDorViewHolder(View itemView) {
            super(itemView);
            LinearLayout linMain = binding.linMain;
            // Reads the binding that onCreateViewHolder has just inflated for this itemView.
            artwork = binding.imageCover;

            // One listener per holder. It reads the holder's position only when clicked, so
            // recycled holders stay correct.
            itemView.setOnClickListener(new TheCaldeDorClickListener(this));
        }
    }

    public interface TheCaldeDorSelectionListener {}
}
