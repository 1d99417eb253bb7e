/*
 * Feeds a RecyclerView with show rows and supports text search. It keeps two lists: allShows holds
 * every show, and visibleShows holds the ones the rows are drawn from, which ShowsFilter replaces
 * with a filtered subset. Each new row's layout is inflated, its seven child views are checked and
 * wrapped in a binding, and a ShowViewHolder copies its views from that binding and attaches a
 * ShowClickListener that subscribes or unsubscribes the tapped show.
 */
package app.showlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlayListItemSwipeBinding;
import app.sponsor.GlideApp;

import com.bumptech.glide.load.DecodeFormat;
import com.quavitro.azrock.R;
import com.quavitro.azrock.models.AZRockShows;

import java.util.List;

public class ShowsAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public LayoutInflater inflater;
    public ShowsAdapterListener listener;
    public List<AZRockShows> allShows;
    public List<AZRockShows> visibleShows;

    /**
     * Holds the binding of the row inflated most recently. ShowViewHolder's constructor reads it,
     * so it must be set just before each holder is built.
     */
    public PlayListItemSwipeBinding binding;

    @Override
    public int getItemCount(){
        return visibleShows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.show_list_item, parent, false);
        // i always holds the id about to be looked up, so if a lookup returns null the exception
        // below names that view; for example, a layout without R.id.hours fails with a message
        // naming hours.
        int i = R.id.description;
        AppCompatTextView descriptionText = (AppCompatTextView) view.findViewById(R.id.description);
        if (descriptionText != null) {
            i = R.id.hours;
            AppCompatTextView hoursText = (AppCompatTextView) view.findViewById(R.id.hours);
            if (hoursText != null) {
                i = R.id.name;
                AppCompatTextView nameText = (AppCompatTextView) view.findViewById(R.id.name);
                if (nameText != null) {
                    i = R.id.selected;
                    AppCompatImageView selectedImage = (AppCompatImageView) view.findViewById(R.id.selected);
                    if (selectedImage != null) {
                        i = R.id.show_art;
                        AppCompatImageView thumbnailImage = (AppCompatImageView) view.findViewById(R.id.show_art);
                        if (thumbnailImage != null) {
                            i = R.id.view_background;
                            RelativeLayout viewBackground = (RelativeLayout) view.findViewById(R.id.view_background);
                            if (viewBackground != null) {
                                i = R.id.view_foreground;
                                RelativeLayout viewForeground = (RelativeLayout) view.findViewById(R.id.view_foreground);
                                if (viewForeground != null) {
                                    FrameLayout rootView = (FrameLayout) view;
                                    PlayListItemSwipeBinding playListItemSwipeBinding = new PlayListItemSwipeBinding(
                                            rootView,
                                            descriptionText,
                                            hoursText,
                                            nameText,
                                            selectedImage,
                                            thumbnailImage,
                                            viewBackground,
                                            viewForeground
                                    );
                                    // This must come before the holder is created, because the
                                    // ShowViewHolder constructor takes its views from this field,
                                    // not from its argument.
                                    this.binding = playListItemSwipeBinding;
                                    return new ShowViewHolder(rootView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups found nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        ShowViewHolder showViewHolder = (ShowViewHolder) holder;
        // Rows read from visibleShows by position; the hours text is the R.string.horario format
        // filled with the show's time.
        AZRockShows show = visibleShows.get(position);
        showViewHolder.nameText.setText(show.getName());
        showViewHolder.hoursText.setText(context.getString(R.string.horario, show.getTime()));
        showViewHolder.descriptionText.setText(show.getDescription());
        showViewHolder.showArt.setVisibility(View.VISIBLE);
        // Glide loads the art asynchronously, showing a placeholder until it arrives. RGB_565
        // decoding uses two bytes per pixel instead of four.
        GlideApp.with(context).load(show.getArt()).placeholder(R.drawable.azbackground).format(DecodeFormat.PREFER_RGB_565).into(showViewHolder.showArt);
        // The selected icon is visible only for shows whose status is true, meaning subscribed.
        if (show.getStatus()) {
            showViewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            showViewHolder.selectedIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public Filter getFilter(){
        // Each call returns a new ShowsFilter working on this adapter's lists.
        return new ShowsFilter(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView){
        // Releases the last row binding when the adapter is detached from its RecyclerView.
        this.binding = null;
    }

    public ShowsAdapter(Context applicationContext, List<AZRockShows> showsList, ShowsAdapterListener showlistActivity) {
        this.inflater = LayoutInflater.from(applicationContext);
        this.context = applicationContext;
        // Both fields start as the same list object, so until a search replaces visibleShows,
        // items added to that list appear once the adapter is notified.
        this.visibleShows = showsList;
        this.allShows = showsList;
        this.listener = showlistActivity;
    }

    /**
     * The adapter only stores this listener; ShowClickListener reads it and casts it to the
     * activity.
     */
    public interface ShowsAdapterListener {
    }

    public class ShowViewHolder extends RecyclerView.ViewHolder {
        public ShowsAdapter adapter;
        public TextView nameText;
        public TextView hoursText;
        public TextView descriptionText;
        public ImageView showArt;
        public ImageView selectedIcon;

        public ShowViewHolder(View view) {
            super(view);
            adapter = ShowsAdapter.this;
            PlayListItemSwipeBinding p = binding;
            nameText = p.priceText;
            hoursText = p.nameText;
            descriptionText = p.descriptionText;
            showArt = p.thumbnailImage;
            selectedIcon = p.selectedImage;
            // Each row gets its own click listener holding this holder, which reads the holder's
            // current position only when tapped.
            view.setOnClickListener(new ShowClickListener(this));
        }
    }
}
