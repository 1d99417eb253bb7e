/*
 * Seek bar listener that sets the music-stream volume to the bar's progress on every change. This
 * happens whether the user moved the bar or code did, such as VolumeObserver.
 */
package app.player;

import android.media.AudioManager;
import android.widget.SeekBar;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerFragment fragment;

    public VolumeSeekListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Flags of 0 means no system volume panel or feedback sound is shown.
        fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
