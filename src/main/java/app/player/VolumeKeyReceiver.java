/*
 * Turns broadcast volume key codes into one-step changes on the player's volume seek bar. Each
 * broadcast first points volumeSeekBar at the view holder's seek bar.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public class VolumeKeyReceiver extends BroadcastReceiver {
    public final PlayerFragment player;
    public VolumeKeyReceiver(PlayerFragment player) {
        super();
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.player.volumeSeekBar = this.player.viewHolder.seekBar;
        // A missing "keyCode" extra defaults to 0, which matches neither branch, so the bar stays
        // unchanged.
        int key = intent.getIntExtra ("keyCode", 0);
        if (key == KeyEvent.KEYCODE_VOLUME_UP) {
            int currentProgress = this.player.volumeSeekBar.getProgress();
            // setProgress clamps to the bar's range, so pressing up at the maximum, or down at the
            // minimum, leaves the value where it is.
            this.player.volumeSeekBar.setProgress(currentProgress + 1);
            return;
        }

        if (key == KeyEvent.KEYCODE_VOLUME_DOWN) {
            int currentProgress = this.player.volumeSeekBar.getProgress();
            this.player.volumeSeekBar.setProgress(currentProgress - 1);
        }
    }
}
