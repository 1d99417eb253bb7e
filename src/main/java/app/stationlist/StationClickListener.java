/*
 * On a row tap, looks up the station at the holder's current adapter position and broadcasts a
 * station-change intent carrying its stream URL, art URL, name and a live flag through
 * LocalBroadcastManager. It then closes the station list activity.
 */
package app.stationlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quavitro.azrock.models.Stations;
import com.quavitro.azrock.stations.StationListActivity;

import java.util.Objects;

public final class StationClickListener implements View.OnClickListener {
    public final StationAdapter.StationViewHolder holder;

    public StationClickListener(StationAdapter.StationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StationAdapter.StationViewHolder finalStationViewHolder = this.holder;
        StationAdapter adapter = finalStationViewHolder.getAdapter();
        StationAdapter.StationSelectListener stationSelectListener = adapter.listener;
        Stations station = adapter.stations.get(finalStationViewHolder.getAdapterPosition());
        // The adapter's listener must be a StationListActivity; any other implementation makes
        // this cast throw.
        Activity activity = (StationListActivity) stationSelectListener;
        Objects.requireNonNull(activity);
        Intent intent = new Intent("com.quavitro.azrock.action.ACTION_STATION_CHANGE");
        intent.putExtra("stationurl", station.getStreamURL());
        intent.putExtra("islive", true);
        intent.putExtra("stationart", station.getImageURL());
        intent.putExtra("name", station.getName());
        // Local broadcasts stay within this app's process, and only receivers registered for this
        // action string get them.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        activity.finish();
    }
}
