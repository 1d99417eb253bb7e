package app.artwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;

import androidx.core.app.NotificationCompat;

import app.player.PlayerFragment;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.quavitro.azrock.MainActivity;
import com.quavitro.azrock.PlayerService;
import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

import standin.AppHost;

public class NotificationTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private PlayerFragment player;

    @After
    public void dismiss() {
        // Closing the screen dismisses the player service, so no player outlives the test.
        controller.destroy();
        AppHost.run(100);
    }

    private void play() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The player page is the first fragment the activity's fragment manager holds.
        player = (PlayerFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(runUntil(() -> status().equals(app.getString(R.string.descr_station_stream_playing)), 20000));
    }

    private String status() {
        return player.playbackStatusView.getText().toString();
    }

    private Notification notification() {
        // Looks up the notification posted with id 1; the shadow returns null until one has been
        // posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void showsTheSongAndItsActionsWork() throws Exception {
        play();
        // The notification follows the song the player screen shows.
        assertTrue(runUntil(() -> player.stationNameTextView.length() > 0
                && player.stationNameTextView.getText().toString().equals(NotificationCompat.getContentTitle(notification()))
                && String.valueOf(NotificationCompat.getContentText(notification())).startsWith(player.trackTextView.getText() + " - "), 20000));
        Notification shown = notification();
        // While playing, the notification carries exactly one action, and it is Stop.
        assertEquals(1, shown.actions.length);
        assertEquals(app.getString(R.string.notification_stop), shown.actions[0].title);

        shown.contentIntent.send();
        // Tapping the notification body must open MainActivity, read from the next activity start
        // the shadow recorded.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        shown.actions[0].actionIntent.send();
        // The Stop action stops playback, and the single action then turns into Play.
        assertTrue(runUntil(() -> status().equals(app.getString(R.string.press_play)), 20000));
        Notification stopped = notification();
        assertEquals(1, stopped.actions.length);
        assertEquals(app.getString(R.string.notification_play), stopped.actions[0].title);
        // Play from the notification restarts the stream, so the status returns to playing.
        stopped.actions[0].actionIntent.send();
        assertTrue(runUntil(() -> status().equals(app.getString(R.string.descr_station_stream_playing)), 20000));
    }

    @Test
    public void focusIsRequestedOnPlayAndLossesPauseOrRelease() {
        play();
        ShadowAudioManager audio = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE));
        // Starting playback requested permanent focus, AUDIOFOCUS_GAIN.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, audio.getLastAudioFocusRequest().durationHint);
        AudioFocusManager.FocusChangeListener listener = (AudioFocusManager.FocusChangeListener) audio.getLastAudioFocusRequest().listener;
        // The focus listener's player field holds the PlayerService, whose ExoPlayer is checked
        // directly.
        SimpleExoPlayer exoPlayer = ((PlayerService) listener.player).player;
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // A transient loss clears playWhenReady, and a later gain sets it again.
        assertFalse(exoPlayer.getPlayWhenReady());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(exoPlayer.getPlayWhenReady());
        // A permanent loss releases the focus (its pause goes through the media session, which
        // Robolectric doesn't deliver).
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        // The abandoned request must be the same object that was requested.
        assertSame(audio.getLastAudioFocusRequest().audioFocusRequest, audio.getLastAbandonedAudioFocusRequest());
    }
}
