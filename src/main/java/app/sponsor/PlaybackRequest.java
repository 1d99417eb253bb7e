/*
 * Groups a PlayerService, a name and a MediaBrowserServiceCompat result for a list of media items
 * into final fields set once in the constructor, as a MediaLibrary PlaybackCallback; it declares
 * no methods itself.
 */
package app.sponsor;

import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.quavitro.azrock.PlayerService;

import java.util.List;

import app.artwork.MediaLibrary.PlaybackCallback;

public final class PlaybackRequest implements PlaybackCallback {

    public final PlayerService service;
    public final String name;
    public final MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> callback;

    public PlaybackRequest(PlayerService playerService,
                           String name,
                           MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> callback) {
        this.service = playerService;
        this.name = name;
        this.callback = callback;
    }
}
