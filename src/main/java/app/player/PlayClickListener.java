/*
 * Starts the station stream on click. It turns on art rotation, sets the fragment's stream
 * address, shows the playback, favorite and like buttons, and hides the promo button. It then
 * wraps freshly built metadata in a new PlayerState, makes that the fragment's stationState and
 * hands it to playStation, so later replay clicks and receiver updates act on this same state.
 */
package app.player;

import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import app.playback.PlayerState;

public final class PlayClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public PlayClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlayerFragment fragment = this.fragment;
        fragment.shouldRotate = true;
        fragment.streamUrl = "http://cassini.shoutca.st:9300/stream";
        fragment.playbackButton.setVisibility(View.VISIBLE);
        fragment.promoButton.setVisibility(View.INVISIBLE);
        fragment.favoriteButton.setVisibility(View.VISIBLE);
        fragment.likeButton.setVisibility(View.VISIBLE);
        MediaMetadataCompat playbackState = fragment.buildMetadata();
        fragment.stationState = new PlayerState(playbackState);
        fragment.playStation(fragment.stationState);
    }
}
