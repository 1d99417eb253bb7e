/*
 * Keeps PlayerFragment's playback controls in step with station broadcasts. An intent with a
 * STATION extra carries a PlayerState whose playbackState picks the button image, its
 * accessibility description and the status text, and is copied into the fragment's stationState.
 * An intent without STATION but with ERROR_OCCURRED set to true makes the fragment run
 * onLayoutReady instead.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavitro.azrock.R;

import app.playback.PlayerState;

public class StationReceiver extends BroadcastReceiver {
    public final PlayerFragment fragment;

    public StationReceiver(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("STATION")) {
            PlayerFragment fragment = this.fragment;
            int i = PlayerFragment.INITIAL_FLAG;
            if (intent.hasExtra("STATION")) {
                PlayerState station = (PlayerState) intent.getParcelableExtra("STATION");
                if (station != null) {
                    int state = station.playbackState;
                    // Codes 1 and 2 both show the pause image and the stop description, differing
                    // only in status text (loading versus playing). Code 3 shows the play image
                    // and the press-play prompt. Any other code, or a null state, leaves the UI
                    // and stationState untouched.
                    if (state == 1) {
                        intent.setAction("com.quavitro.azrock.action.PLAYBACK_STATE_CHANGED");
                        // The fragment's existing stationState is updated in place, so
                        // ReplayClickListener later replays with this playback code.
                        fragment.stationState.playbackState = 1;
                        fragment.playbackButton.setImageResource(R.drawable.btn_pause2x);
                        fragment.playbackButton.setContentDescription(fragment.context.getString(R.string.descr_playback_button_stop));
                        fragment.playbackStatusView.setText(R.string.descr_station_stream_loading);
                    } else if (state == 2) {
                        intent.setAction("com.quavitro.azrock.action.PLAY");
                        fragment.stationState.playbackState = 2;
                        fragment.playbackButton.setImageResource(R.drawable.btn_pause2x);
                        fragment.playbackButton.setContentDescription(fragment.context.getString(R.string.descr_playback_button_stop));
                        fragment.playbackStatusView.setText(R.string.descr_station_stream_playing);
                    } else if (state == 3) {
                        intent.setAction("com.quavitro.azrock.action.STOP");
                        fragment.stationState.playbackState = 3;
                        fragment.playbackButton.setImageResource(R.drawable.btn_play2x);
                        fragment.playbackButton.setContentDescription(fragment.context.getString(R.string.descr_playback_button_play));
                        fragment.playbackStatusView.setText(R.string.press_play);
                    }
                }
            }
        } else if (intent.hasExtra("ERROR_OCCURRED") && intent.getBooleanExtra("ERROR_OCCURRED", false)) {
            // This branch is reached only when STATION is absent. An error flag that is false or
            // missing does nothing.
            PlayerFragment fragment = this.fragment;
            int i = PlayerFragment.INITIAL_FLAG;
            fragment.onLayoutReady();
        }
    }
}
