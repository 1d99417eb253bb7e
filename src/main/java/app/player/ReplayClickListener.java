/*
 * Click handler that restarts playback with the fragment's current stationState. It reuses
 * whatever state the last play click or station broadcast left there.
 */
package app.player;

import android.view.View;

public final class ReplayClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public ReplayClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlayerFragment fragment = this.fragment;
        fragment.playStation(fragment.stationState);
    }
}
