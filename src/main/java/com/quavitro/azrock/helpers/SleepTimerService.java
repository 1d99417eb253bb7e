package com.quavitro.azrock.helpers;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import app.artwork.SleepCountDownTimer;

/**
 * Runs the sleep timer: TIMER_START counts TIMER_DURATION milliseconds down and then stops the
 * player; TIMER_STOP cancels it. Whether a timer runs is kept in the default preferences.
 */
public class SleepTimerService extends Service {
    public long timeRemaining;
    public SleepCountDownTimer sleepTimer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY the system doesn't restart the service with a null intent, so the
        // action is read without a check.
        if ("com.quavitro.azrock.action.TIMER_START".equals(intent.getAction())) {
            // A new start replaces a timer that is still running.
            if (sleepTimer != null) {
                sleepTimer.cancel();
            }
            // Without a TIMER_DURATION extra, the duration is 0.
            sleepTimer = new SleepCountDownTimer(this, intent.getLongExtra("TIMER_DURATION", 0L), 1000);
            sleepTimer.start();
            setTimerRunning(true);
        } else if ("com.quavitro.azrock.action.TIMER_STOP".equals(intent.getAction())) {
            // A stop with no timer running still clears the flag.
            if (sleepTimer != null) {
                sleepTimer.cancel();
            }
            setTimerRunning(false);
        }
        return START_NOT_STICKY;
    }

    public void setTimerRunning(boolean running) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("prefTimerRunning", running);
        // apply() writes to disk in the background; readers of the preferences see the new value
        // at once.
        editor.apply();
    }
}
