/*
 * Loads the station list into a MediaLibrary on a background thread, then on the main thread asks
 * the service behind the callback to load children. The state check and the state updates sit
 * inside a lock on the library, so a concurrent task waits for the lock and skips the loading once
 * the state has left NON_INITIALIZED.
 */
package app.artwork;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.media.MediaMetadataCompat;

import app.sponsor.PlaybackRequest;
import app.playback.PlayerState;

import com.quavitro.azrock.PlayerService;

import java.util.ArrayList;

public class MetadataLoadTask extends AsyncTask {
    public final MediaLibrary library;
    public final Context context;
    public final MediaLibrary.PlaybackCallback callback;

    public MetadataLoadTask(MediaLibrary library, Context context, MediaLibrary.PlaybackCallback listener) {
        this.library = library;
        this.context = context;
        callback = listener;
    }

    @Override
    public Object doInBackground(Object[] args) {
        synchronized (this.library) {
            if (this.library.state == MediaLibrary.State.NON_INITIALIZED) {
                this.library.state = MediaLibrary.State.INITIALIZING;
                ArrayList<PlayerState> stationList = StationLoader.loadStations(this.context);
                // A null list (an unreadable asset) and an empty list both end with only the
                // default station, so a completed load never leaves the library empty.
                if (stationList != null && stationList.size() > 0) {
                    for (PlayerState station : stationList) {
                        MediaMetadataCompat metadata = this.library.toMetadata(station);
                        String mediaId = metadata.getString("android.media.metadata.MEDIA_ID");
                        this.library.stations.put(mediaId, metadata);
                    }
                } else {
                    // no stations loaded: fall back to the default station
                    MediaMetadataCompat metadata = this.library.defaultMetadata();
                    String mediaId = metadata.getString("android.media.metadata.MEDIA_ID");
                    this.library.stations.put(mediaId, metadata);
                }
                this.library.state = MediaLibrary.State.INITIALIZED;
            }
        }
        // This value becomes the argument of onPostExecute.
        return this.library.state;
    }

    @Override
    public void onPostExecute(Object object) {
        MediaLibrary.State state = (MediaLibrary.State)object;
        if (this.callback != null) {
            boolean success = (state == MediaLibrary.State.INITIALIZED);
            // The callback must be a PlaybackRequest whose service is a PlayerService; any other
            // type throws ClassCastException.
            PlaybackRequest req = (PlaybackRequest)this.callback;
            // Children are loaded only on success; otherwise this request gets no answer here.
            if (success) {
                ((PlayerService)req.service).loadChildren(req.name, req.callback);
            }
        }
    }
}
