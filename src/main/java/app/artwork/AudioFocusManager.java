/*
 * Wraps Android audio focus behind a FocusController that is chosen once by API level. On API 26
 * and above an OreoFocusController builds an AudioFocusRequest; below that a LegacyFocusController
 * calls the older listener-based requestAudioFocus. Both controllers keep the last
 * AudioFocusParams they were given, and FocusChangeListener reads these back when focus is lost
 * with ducking allowed. FocusChangeListener turns focus changes into player actions on a
 * PlayerService: a pause on permanent loss, a lowered volume or a paused player on transient loss,
 * and resumed play or full volume on regain. abandon does nothing until request has been called at
 * least once.
 */
package app.artwork;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.media.AudioAttributesCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.quavitro.azrock.PlayerService;

public class AudioFocusManager {
    public FocusChangeListener focusChangeListener;
    /**
     * Fixed at construction; the choice follows the SDK level of the running device.
     */
    public final FocusController controller;

    public AudioFocusManager(@NonNull Context context) {
        // The AudioManager comes from the application context, so holding it does not keep the
        // caller's context, such as an Activity, alive.
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // API 26 (O) introduced AudioFocusRequest and abandonAudioFocusRequest; older devices have
        // only the listener-based calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            controller = new OreoFocusController(audioManager);
        } else {
            controller = new LegacyFocusController(audioManager);
        }
    }

    /**
     * Pairs a focus request with its release; each implementation remembers what it requested so
     * that abandon can release that same request.
     */
    public interface FocusController {
        void abandon();
        boolean request(@NonNull AudioFocusParams focusParams);
    }

   /**
    * Extends the legacy controller to reuse its audioManager and focusParams fields; it overrides
    * both request and abandon, so none of the legacy calls run here.
    */
   public static class OreoFocusController extends LegacyFocusController {
       /**
        * The request most recently built by request; abandon hands this same object back to the
        * AudioManager. It stays null until the first request.
        */
       public AudioFocusRequest focusRequest;

        public OreoFocusController(@NonNull AudioManager audioManager) {
            super(audioManager);
        }

        @Override
        public boolean request(@NonNull AudioFocusParams focusParams) {
            // Stored before the request is built so that FocusChangeListener can read
            // willPauseWhenDucked and the content type from it.
            this.focusParams = focusParams;
            // The value held in streamType is passed as the focus gain type. unwrap yields the
            // platform AudioAttributes behind the compat wrapper, and listener callbacks are
            // delivered on the given handler.
            focusRequest = new AudioFocusRequest.Builder(focusParams.streamType)
                    .setAudioAttributes(focusParams.attributes != null ? (AudioAttributes)focusParams.attributes.unwrap() : null)
                    .setAcceptsDelayedFocusGain(focusParams.acceptsDelayedFocusGain)
                    .setWillPauseWhenDucked(focusParams.willPauseWhenDucked)
                    .setOnAudioFocusChangeListener(focusParams.listener, focusParams.handler).build();
            // Only AUDIOFOCUS_REQUEST_GRANTED counts as success; a delayed grant or a failure
            // returns false.
            return audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }

        @Override
        public void abandon() {
            try {
                // Nothing to release before the first request.
                if (audioManager == null || focusRequest == null) {
                    return;
                }

                // The platform releases focus by matching this same AudioFocusRequest object.
                audioManager.abandonAudioFocusRequest(focusRequest);
            } catch (Exception e) {
                // Failures while releasing are logged and not propagated, so the focus-loss
                // handler carries on after calling abandon.
                e.printStackTrace();
            }
        }
    }

    /**
     * Suppresses the warnings for the pre-O requestAudioFocus and abandonAudioFocus overloads,
     * which are deprecated on newer APIs.
     */
    @SuppressWarnings("deprecation")
    public static class LegacyFocusController implements FocusController  {
        public final AudioManager audioManager;
        /**
         * The last params passed to request; null until then, which both abandon and
         * FocusChangeListener check.
         */
        public AudioFocusParams focusParams;

        public LegacyFocusController(@NonNull AudioManager audioManager) {
            this.audioManager = audioManager;
        }

        @Override
        public boolean request(@NonNull AudioFocusParams focusParams) {
            this.focusParams = focusParams;
            if (focusParams.acceptsDelayedFocusGain) {
                new UnsupportedOperationException("Cannot request delayed focus on API " + Build.VERSION.SDK_INT).fillInStackTrace();
            }
            // The pre-O call takes a listener, a stream and a duration hint. The stream comes from
            // the attributes' legacy stream type, and the streamType value is passed as the
            // duration hint, so attributes must be non-null here.
            return audioManager.requestAudioFocus(focusParams.listener, focusParams.attributes.getLegacyStreamType(), focusParams.streamType) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }

        @Override
        public void abandon() {
            try {
                if (focusParams == null) {
                    return;
                }

                // The old API releases focus by listener, so the listener instance from request
                // has to be the one passed here.
                audioManager.abandonAudioFocus(focusParams.listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The Tag passed in must be a PlayerService, and for the duck case the controller must be a
     * LegacyFocusController or a subclass of it; every branch casts to these types.
     */
    public static class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
        public final FocusController controller;
        public final Tag player;
        /**
         * True only while a transient loss has paused a player that was set to play; the GAIN case
         * uses it to decide whether to restart playback.
         */
        public boolean pausedByFocusLoss = false;

        public FocusChangeListener(FocusController controller, Tag player) {
            this.controller = controller;
            this.player = player;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch(focusChange) {
                // A permanent loss pauses through the media session's transport controls and gives
                // up focus. The flag is cleared so that a later GAIN does not resume playback.
                case AudioManager.AUDIOFOCUS_LOSS:
                    pausedByFocusLoss = false;
                    ((PlayerService)player).playbackManager.getTransportControls().pause();
                    controller.abandon();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // Reads the params the controller stored last; when none are stored, ducking
                    // is kept.
                    AudioFocusParams focusParams = ((LegacyFocusController)controller).focusParams;
                    boolean willPauseWhenDucked = false;
                    if (focusParams != null) {
                        AudioAttributesCompat attributes = focusParams.attributes;
                        // Speech content is treated as wanting a pause even when
                        // willPauseWhenDucked is false.
                        boolean speech = attributes != null && attributes.getContentType() == AudioAttributesCompat.CONTENT_TYPE_SPEECH;
                        willPauseWhenDucked = focusParams.willPauseWhenDucked || speech;
                    }

                    // Ducking lowers the volume to 0.2 and keeps playing; the return stops
                    // execution from falling through into the pause case.
                    if (!willPauseWhenDucked) {
                        ((PlayerService)player).player.setVolume(0.2f);
                        return;
                    }
                    // no ducking wanted: pause like on a transient loss
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // Records getPlayWhenReady() before setPlayWhenReady(false), so a regain calls
                    // setPlayWhenReady(true) only when this loss found getPlayWhenReady() true.
                    pausedByFocusLoss = ((PlayerService)player).player.getPlayWhenReady();
                    ((PlayerService)player).player.setPlayWhenReady(false);
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    // Resumes only after a transient loss paused active playback. Otherwise a
                    // player still set to play gets its volume back to 1.0, for example 0.2 after
                    // a duck becomes 1.0.
                    if (pausedByFocusLoss) {
                        SimpleExoPlayer currentPlayer = ((PlayerService)player).player;
                        if (currentPlayer != null) {
                            currentPlayer.setPlayWhenReady(true);
                        }
                        // Cleared so that each transient loss leads to at most one resume.
                        pausedByFocusLoss = false;
                    } else if (((PlayerService)player).player.getPlayWhenReady()) {
                        ((PlayerService)player).player.setVolume(1.0f);
                    }
            }

        }
    }
}
