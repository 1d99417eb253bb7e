/*
 * Checks the sleep timer against a playing MainActivity. The drawer's sleep item starts a 30
 * minute timer, and the main looper's clock is moved forward with idleFor instead of waiting in
 * real time. The player's status text shows whether playback has stopped, and the prefTimerRunning
 * preference shows whether a timer is running. Timers are also started and stopped by sending the
 * service's actions directly, to check that a replaced or stopped timer leaves playback on.
 */
package com.quavitro.azrock.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.player.PlayerFragment;

import com.quavitro.azrock.MainActivity;
import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.AppHost;

public class SleepTimerTest extends StandInTest {
    /**
     * Kept as a field so dismiss can destroy the activity if a test built one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private PlayerFragment player;

    @After
    public void dismiss() {
        // Closing the screen dismisses the player service, so no player outlives the test.
        if (controller != null) controller.destroy();
        // Gives the teardown time to run before the next test.
        AppHost.run(100);
    }

    /** Plays through MainActivity and starts the timer with the drawer's sleep item (30 min). */
    private SharedPreferences playAndStartTimer() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        player = (PlayerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Playback must be on before the timer starts, so a later press-play status can only come
        // from the timer.
        assertTrue(runUntil(() -> status().equals(activity.getString(R.string.descr_station_stream_playing)), 20000));
        player.viewHolder.navigationView.getMenu().performIdentifierAction(R.id.nav_sleep_timer, 0);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The timer starts asynchronously; the flag turning true shows it has begun.
        assertTrue(runUntil(() -> prefs.getBoolean("prefTimerRunning", false), 5000));
        return prefs;
    }

    private String status() {
        return player.playbackStatusView.getText().toString();
    }

    private void timerService(String action, long duration) {
        // The action is the app's prefix plus the given name; TIMER_DURATION is in milliseconds,
        // so 40 * 60000 is 40 minutes.
        activity.startService(new Intent(activity, SleepTimerService.class)
                .setAction("com.quavitro.azrock.action." + action).putExtra("TIMER_DURATION", duration));
        // Runs the app for 300 ms so the service can handle the intent.
        runUntil(() -> false, 300);
    }

    /** Moves the clock, then delivers a STOP the timer may have sent and its broadcast. */
    private void jump(int minutes) {
        // idleFor advances the clock and runs the tasks due by then, which lets a timer fire
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        runUntil(() -> false, 500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerTimerStopsPlaybackWhenItRunsOut() {
        SharedPreferences prefs = playAndStartTimer();
        // After 29 of the 30 minutes, playback is still on.
        jump(29);
        assertNotEquals(activity.getString(R.string.press_play), status());
        // The 30th minute ends the timer; the stop can take a while to reach the status text,
        // hence the wait below.
        jump(1);
        assertTrue(runUntil(() -> status().equals(activity.getString(R.string.press_play)), 20000));
        // Read with a default of true, so a missing key also fails the check.
        assertFalse(prefs.getBoolean("prefTimerRunning", true));
    }

    @Test
    public void restartedAndStoppedTimersDoNotStopPlayback() {
        SharedPreferences prefs = playAndStartTimer();
        // A new start replaces the drawer's 30 min timer.
        timerService("TIMER_START", 40 * 60000L);
        // 31 minutes passes the drawer's 30 minute mark but not the new 40, so playback must still
        // be on.
        jump(31);
        assertNotEquals(activity.getString(R.string.press_play), status());
        timerService("TIMER_STOP", 0);
        assertFalse(prefs.getBoolean("prefTimerRunning", true));
        // Ten more minutes makes 41, past where the 40 minute timer would have ended, but the
        // stopped timer must not fire.
        jump(10);
        assertNotEquals(activity.getString(R.string.press_play), status());
    }
}
