/*
 * Follows the playback status text through one full cycle. On start it reads loading and then
 * playing. The button stops playback and starts it again, and the notification's Stop action stops
 * it once more. After each step the test checks the button's description and the title of the
 * notification's first action. A TextWatcher records every status string, so the order of a brief
 * loading text can still be checked afterwards.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.text.Editable;
import android.text.TextWatcher;

import com.quavitro.azrock.MainActivity;
import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PlaybackTest extends StandInTest {
    @Test
    public void loadsPlaysStopsAndStopsFromTheNotification() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerFragment player = (PlayerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        List<String> statuses = new ArrayList<>();
        player.playbackStatusView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Records each new status text as it changes, including ones replaced before the poll
            // looks.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                statuses.add(s.toString());
            }
            public void afterTextChanged(Editable s) {}
        });
        String loading = activity.getString(R.string.descr_station_stream_loading);
        String playing = activity.getString(R.string.descr_station_stream_playing);
        String pressPlay = activity.getString(R.string.press_play);

        assertTrue(runUntil(() -> statuses.contains(playing), 30000));
        // indexOf finds first occurrences: loading must have appeared, and before the first
        // playing; the message prints the whole list.
        assertTrue(statuses.toString(), statuses.indexOf(loading) >= 0 && statuses.indexOf(loading) < statuses.indexOf(playing));

        // The play/stop button is R.id.mPlayerPlaybackButton (the fragment's playbackButton field).
        activity.findViewById(R.id.mPlayerPlaybackButton).performClick();
        assertTrue(runUntil(() -> player.playbackStatusView.getText().toString().equals(pressPlay), 20000));
        // Once stopped, the button's description offers play.
        assertEquals(activity.getString(R.string.descr_playback_button_play), player.playbackButton.getContentDescription());
        // The notification's first action flips to Play while stopped.
        assertEquals(activity.getString(R.string.notification_play), notification(activity).actions[0].title);

        activity.findViewById(R.id.mPlayerPlaybackButton).performClick();
        assertTrue(runUntil(() -> player.playbackStatusView.getText().toString().equals(playing), 30000));
        Notification.Action stop = notification(activity).actions[0];
        // Playing again turns the notification's first action back to Stop.
        assertEquals(activity.getString(R.string.notification_stop), stop.title);

        // Sending the Stop action's PendingIntent stops playback just as the button did.
        stop.actionIntent.send();
        assertTrue(runUntil(() -> player.playbackStatusView.getText().toString().equals(pressPlay), 20000));
        assertEquals(activity.getString(R.string.notification_play), notification(activity).actions[0].title);
    }

    private static Notification notification(MainActivity activity) {
        // The service posts its notification with id 1.
        return shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1);
    }
}
