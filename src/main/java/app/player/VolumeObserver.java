/*
 * Content observer that copies the system music-stream volume onto the fragment's volume seek bar
 * whenever the observed content changes. Callbacks are delivered on the handler given at
 * construction.
 */
package app.player;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

public class VolumeObserver extends ContentObserver {
    public final PlayerFragment fragment;

    public VolumeObserver(PlayerFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Either reference may still be null, in which case this change is skipped.
        if (fragment.volumeSeekBar != null && fragment.audioManager != null) {
            int currentVolumeLevel = fragment.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            fragment.volumeSeekBar.setProgress(currentVolumeLevel);
        }
    }
}
