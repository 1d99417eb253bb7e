/*
 * Shows a list of stations in a RecyclerView, one row per entry with its name and description plus
 * a fixed image. Holder creation is tied to the binding field: onCreateViewHolder builds an
 * IconTextItemBinding from the inflated row, and the StationViewHolder constructor reads its views
 * from that field right away, so the binding must be assigned before the holder is built. Each
 * holder gets a StationClickListener that reaches back to this adapter for the list and the
 * listener.
 */
package app.stationlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconTextItemBinding;
import app.sponsor.GlideApp;

import com.bumptech.glide.load.DecodeFormat;
import com.quavitro.azrock.R;
import com.quavitro.azrock.models.Stations;

import java.util.ArrayList;

public class StationAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Stations> stations;
    public IconTextItemBinding binding;
    public LayoutInflater inflater;
    public StationAdapter.StationSelectListener listener;

    public StationAdapter(Context applicationContext, ArrayList<Stations> stationlist, StationAdapter.StationSelectListener stationSelectListener) {
        // The inflater is made once from the passed context and reused for every row.
        inflater = LayoutInflater.from(applicationContext);
        this.context = applicationContext;
        this.stations = stationlist;
        this.listener = stationSelectListener;
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StationViewHolder stationHolder = (StationViewHolder) holder;
        Stations station = stations.get(position);
        stationHolder.titleView.setText(station.getName());
        stationHolder.descriptionView.setText(station.getDesc());
        // The same drawable serves as image and placeholder for every row, whatever the station;
        // the view is made visible again on each bind.
        stationHolder.artView.setVisibility(View.VISIBLE);
        GlideApp.with(context)
                .load(R.drawable.azbackground)
                .placeholder(R.drawable.azbackground)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(stationHolder.artView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.station_list_item, parent, false);
        // Look up the item views by hand and report the first one that is missing
        int missingId = R.id.description;
        AppCompatTextView descriptionText = (AppCompatTextView) view.findViewById(R.id.description);
        // missingId is moved forward just before each lookup, so it names the view whose lookup
        // failed; for example, if the name view is absent, the error names R.id.name.
        if (descriptionText != null) {
            missingId = R.id.name;
            AppCompatTextView nameText = (AppCompatTextView) view.findViewById(R.id.name);
            if (nameText != null) {
                missingId = R.id.stationImage;
                AppCompatImageView stationImage = (AppCompatImageView) view.findViewById(R.id.stationImage);
                if (stationImage != null) {
                    missingId = R.id.view_background;
                    RelativeLayout viewBackground = (RelativeLayout) view.findViewById(R.id.view_background);
                    if (viewBackground != null) {
                        missingId = R.id.view_foreground;
                        RelativeLayout viewForeground = (RelativeLayout) view.findViewById(R.id.view_foreground);
                        if (viewForeground != null) {
                            // The inflated root must itself be a FrameLayout, or this cast throws.
                            FrameLayout root = (FrameLayout) view;
                            // Stored in the shared field rather than passed in, because the holder
                            // constructor below reads its views from it.
                            binding = new IconTextItemBinding(root, nameText, descriptionText, stationImage, viewBackground, viewForeground);
                            return new StationViewHolder(root);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Declares no methods; StationClickListener casts the stored listener to StationListActivity
     * to use it.
     */
    public interface StationSelectListener {
    }

    public class StationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descriptionView;
        public ImageView artView;

        public StationViewHolder(View view) {
            super(view);
            titleView = binding.titleText;
            descriptionView = binding.subtitleText;
            artView = binding.iconImage;
            view.setOnClickListener(new StationClickListener(this));
        }

        /**
         * Lets StationClickListener reach the enclosing adapter's list and listener from a holder.
         */
        StationAdapter getAdapter() {
            return StationAdapter.this;
        }
    }
}
