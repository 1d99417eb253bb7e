package app.gallavex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.azrock.gallavex.GallaVexActivity;
import com.quavitro.azrock.models.Recordings;

public final class GallaVexClickListener implements View.OnClickListener {
    public final GallaVexAdapter.GallaVexViewHolder holder;

    /**
     * Holds the view holder so the click can read its adapter and current position.
     */
    public GallaVexClickListener(GallaVexAdapter.GallaVexViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Create pointers to the adapter, selection listener, and selected item
        GallaVexAdapter adapter = holder.adapter;
        GallaVexAdapter.GallaVexSelectionListener selectionListener = adapter.selectionListener;
        // The position is read at click time, so it matches the list after any shuffle; a card
        // tapped while the list changes has none yet, and plays nothing.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
            return;
        Recordings recording = adapter.recordings.get(holder.getAdapterPosition());

        // Change the streaming station to the selected program
        Activity activity = (GallaVexActivity) selectionListener;
        // The program is played by broadcasting a station change with the recording file as a
        // non-live stream.
        Intent intent = new Intent("com.quavitro.azrock.action.ACTION_STATION_CHANGE");
        intent.putExtra("stationurl", "https://radio.example/wp-content/programs/uploads/" + recording.getFilename());
        intent.putExtra("islive", false);
        // Tags of five characters or fewer have no image of their own, as in the adapter.
        intent.putExtra("stationart", "https://radio.example/wp-content/uploads/" + (recording.getTag().length() > 5 ? recording.getTag() : "AZCommStationID") + ".png");
        intent.putExtra("name", recording.getName());
        // The activity closes right after sending the request.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        activity.finish();
    }
}
