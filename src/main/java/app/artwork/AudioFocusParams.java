/*
 * Holds the fixed settings for one audio focus request, which both focus controllers read.
 * streamType is handed to the platform as the focus gain or duration hint, not as a stream.
 */
package app.artwork;

import android.media.AudioManager;
import android.os.Handler;

import androidx.media.AudioAttributesCompat;

public class AudioFocusParams {
    public final int streamType;
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final AudioAttributesCompat attributes;
    public final boolean willPauseWhenDucked;
    public final boolean acceptsDelayedFocusGain;
    /**
     * The Oreo controller delivers listener callbacks on this handler; the legacy controller does
     * not use it.
     */
    public final Handler handler;

    public AudioFocusParams(int streamType, AudioManager.OnAudioFocusChangeListener listener, Handler handler, AudioAttributesCompat attrs, boolean willPauseWhenDucked, boolean acceptsDelayedFocusGain) {
        this.streamType = streamType;
        this.listener = listener;
        this.handler = handler;
        this.attributes = attrs;
        this.willPauseWhenDucked = willPauseWhenDucked;
        this.acceptsDelayedFocusGain = acceptsDelayedFocusGain;
    }
}
