/*
 * Drives the sleep timer for a SleepTimerService and keeps its timeRemaining field current, so the
 * service and the broadcast receivers see the same count.
 */
package app.artwork;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quavitro.azrock.PlayerService;
import com.quavitro.azrock.helpers.SleepTimerService;

/**
 * Each tick stores the remaining milliseconds and sends them in a TIMER_RUNNING intent through
 * LocalBroadcastManager. On finish it stops PlayerService and sends 0.
 */
public class SleepCountDownTimer extends CountDownTimer {
    public final SleepTimerService service;

    public SleepCountDownTimer(SleepTimerService service,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set before broadcasting, so a receiver that reads the service sees the same value as the
        // extra.
        service.timeRemaining = millisUntilFinished;
        Intent intent = new Intent();
        intent.setAction("com.quavitro.azrock.action.TIMER_RUNNING");
        intent.putExtra("TIMER_REMAINING", service.timeRemaining);
        LocalBroadcastManager.getInstance(service.getApplication()).sendBroadcast(intent);
    }

    @Override
    public void onFinish() {
        service.timeRemaining = 0L;

        // stop player service
        Intent ps = new Intent(service.getApplication(), PlayerService.class);
        ps.setAction("com.quavitro.azrock.action.STOP");
        // startService delivers the STOP intent to PlayerService's onStartCommand, also when the
        // service is already running.
        service.startService(ps);

        Intent intent = new Intent();
        intent.setAction("com.quavitro.azrock.action.TIMER_RUNNING");
        intent.putExtra("TIMER_REMAINING", service.timeRemaining);
        LocalBroadcastManager.getInstance(service.getApplication()).sendBroadcast(intent);
        // The last broadcast carries 0 so displays can reset; the service's running flag is
        // cleared after it.
        service.setTimerRunning(false);
    }
}
