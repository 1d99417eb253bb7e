package app.sponsor;

import com.quavitro.azrock.PlayerService;

import app.sponsor.artwork.load.PlaybackCallback;

/**
 * Holds a service, a name and a callback for a later playback request; this class only stores
 * them.
 */
public final class PlaybackRequest implements PlaybackCallback {

    public final PlayerService service;
    public final String name;
    public final b.t.e_2.h_2 callback;

    public PlaybackRequest(PlayerService playerService,
                           String name,
                           b.t.e_2.h_2 callback) {
        this.service = playerService;
        this.name = name;
        this.callback = callback;
    }
}
