/*
 * Checks that the volume keys and the volume bar on MainActivity stay in step with the music
 * stream's level in AudioManager. Each test starts from a music volume of 5, set before the
 * activity is built, so the bar's first reading can be checked against it. press sends one key,
 * drains the main looper and returns "volume progress" as a single string, so one assertion covers
 * both values.
 */
package app.player;

import static android.media.AudioManager.STREAM_MUSIC;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.SeekBar;

import com.quavitro.azrock.MainActivity;
import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.AppHost;

public class VolumeTest extends StandInTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    SeekBar bar;
    AudioManager audio;

    @Before
    public void startPlayer() {
        audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // Set before setup so the activity reads 5 when it builds the bar; flags 0 asks for no
        // system volume UI.
        audio.setStreamVolume(STREAM_MUSIC, 5, 0);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        bar = activity.findViewById(R.id.volumebar);
    }

    /** Presses a key; the volume and the bar after it. */
    String press(int keyCode) {
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        // Drains queued main-thread work so the bar's listener and any posted updates have run
        // before the values are read.
        shadowOf(Looper.getMainLooper()).idle();
        return audio.getStreamVolume(STREAM_MUSIC) + " " + bar.getProgress();
    }

    @Test
    public void volumeKeysMoveTheBarWhichSetsTheVolume() {
        // The bar's range is the stream's own range, so one step of progress is one volume step.
        assertEquals(audio.getStreamMaxVolume(STREAM_MUSIC), bar.getMax());
        assertEquals(5, bar.getProgress());
        assertEquals("6 6", press(KeyEvent.KEYCODE_VOLUME_UP));
        // Two presses of down from 6 go 6 to 5 to 4; only the second result is checked.
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals("4 4", press(KeyEvent.KEYCODE_VOLUME_DOWN));
    }

    @Test
    public void aVolumeChangeMadeElsewhereMovesTheBar() {
        // Setting the volume directly does not move the bar; the bar learns of it only through the
        // change notified below.
        audio.setStreamVolume(STREAM_MUSIC, 2, 0);
        // Android keeps the level in Settings.System too, whose observers are told of the change.
        activity.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, bar.getProgress());
    }

    @Test
    public void aTripToTheLastPageAndBackKeepsOnePlayerAndClosesCleanly() {
        // Moves to page 2 and back without animation, idling after each move so the pages'
        // fragments are created and torn down; the press afterwards must still move the volume by
        // exactly one step, 5 to 6.
        activity.binding.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6 6", press(KeyEvent.KEYCODE_VOLUME_UP));
        // Runs the activity through its full shutdown, then AppHost.run lets queued work run for a
        // second afterwards.
        controller.pause().stop().destroy();
        AppHost.run(1000); // the player's stop broadcast reaches no receiver left behind
    }
}
