/*
 * Holds the station catalog as media-browser metadata keyed by media ID. A background load task
 * fills it, and a three-step state tracks the loading. Items are exposed only once the state is
 * INITIALIZED, so before that callers see an empty list. getFirstMetadata falls back to a built-in
 * default station when the map is empty.
 */
package app.artwork;

import android.support.v4.media.MediaMetadataCompat;

import app.playback.PlayerState;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class MediaLibrary implements PlaybackListener {
    public enum State {
        NON_INITIALIZED,
        INITIALIZING,
        INITIALIZED
    }

    /**
     * The TreeMap keeps stations sorted by media ID, which makes firstEntry and the iteration
     * order stable. The writes in MetadataLoadTask are done while holding a lock on the library.
     */
    public final TreeMap<String, MediaMetadataCompat> stations = new TreeMap<>();
    /**
     * volatile, so a state change made on the loader thread is seen by other threads without
     * locking.
     */
    public volatile MediaLibrary.State state = MediaLibrary.State.NON_INITIALIZED;

    public Iterable<MediaMetadataCompat> getMediaItems() {
        if (this.state == State.INITIALIZED && !this.stations.isEmpty()) {
            // Returns the map's live values view, so later changes to stations show through it.
            return this.stations.values();
        }

        return Collections.emptyList();
    }

    public MediaMetadataCompat defaultMetadata() {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString("android.media.metadata.MEDIA_ID", String.valueOf(-328365251));
        builder.putString("android.media.metadata.MEDIA_URI", "http://cassini.shoutca.st:9300/stream");
        builder.putString("android.media.metadata.GENRE", "Radio");
        builder.putString("android.media.metadata.TITLE", "Default Station");
        builder.putString("android.media.metadata.ALBUM_ART_URI", "http://station.example/uploads/station-id.png");
        return builder.build();
    }

    public MediaMetadataCompat getFirstMetadata() {
        Map.Entry<String, MediaMetadataCompat> entry = stations.firstEntry();
        if (entry != null) {
            return entry.getValue();
        } else {
            // An empty map, as before loading, yields the default station instead of null.
            return defaultMetadata();
        }
    }

    public final MediaMetadataCompat toMetadata(PlayerState station) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        // The station's cacheKey becomes the media ID and therefore the map key, so two stations
        // with the same key replace each other when put into the map.
        builder.putString("android.media.metadata.MEDIA_ID", station.cacheKey());
        builder.putString("android.media.metadata.MEDIA_URI", station.uri.toString());
        // genre fills both the description field and the artist field.
        builder.putString("android.media.metadata.DISPLAY_DESCRIPTION", station.genre);
        builder.putString("android.media.metadata.GENRE", "Radio");
        builder.putString("android.media.metadata.TITLE", station.title);
        builder.putString("android.media.metadata.ARTIST", station.genre);
        builder.putString("android.media.metadata.ALBUM_ART_URI", "http://station.example/uploads/station-id.png");
        return builder.build();
    }

    public interface PlaybackCallback {
    }
}
