/*
 * Drives the two recordings screens against the test server. Each screen loads a list of
 * recordings into a ViewPager2 carousel, and tapping a page plays that recording through
 * PlayerService and closes the screen. The player's promo button then returns playback to the live
 * stream. playing reads PlayerService.currentState, static state shared by all tests, and settled
 * uses request sequence numbers to tell when the requests made after a point have been answered. A
 * last test calls the response listeners directly with an empty list and with a one-item list.
 */
package com.quavitro.azrock.caldedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.caldedor.TheCaldeDorResponseListener;
import app.gallavex.GallaVexResponseListener;
import app.player.PlayerFragment;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.MainActivity;
import com.quavitro.azrock.PlayerService;
import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;
import com.quavitro.azrock.gallavex.GallaVexActivity;

import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.AppHost;
import standin.StationServer;

public class RecordingsTest extends StandInTest {
    static final String LIVE = "http://cassini.shoutca.st:9300/stream";

    static boolean playing(String uri) {
        // String.valueOf turns a null uri into "null", so the check is simply false when nothing
        // is playing.
        return uri.equals(String.valueOf(PlayerService.currentState.uri));
    }

    /** Every request the app made since the given sequence number has had its answer. */
    static boolean settled(int since) {
        // An array so the lambda below can change the count.
        int[] pending = {0};
        // cancelAll is used only to walk the queue's current requests: the filter counts each one
        // newer than since and returns false because the count is never negative, so nothing is
        // cancelled. A request still in the queue counts as unanswered.
        AZRock.getRequestQueue().cancelAll(request -> request.getSequence() > since && ++pending[0] < 0);
        return pending[0] == 0;
    }

    @Test
    public void theCaldeDorPlaysARecordingThenGoesLive() {
        // The last argument is how many recordings the server lists for the program: 3 here, 4 for
        // Galla Vex.
        playsARecordingThenGoesLive(TheCaldeDorActivity.class, "El Calde Dor", "caldeDor", 3);
    }

    @Test
    public void gallaVexPlaysARecordingThenGoesLive() {
        playsARecordingThenGoesLive(GallaVexActivity.class, "Galla Vex", "gallaVex", 4);
    }

    static void playsARecordingThenGoesLive(Class<? extends Activity> screen, String program, String file, int count) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerFragment player = (PlayerFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayerFragment).findFirst().get();
        // Reset after the player is up, so the live song sequence starts again from its first
        // entry.
        StationServer.reset();
        assertTrue(runUntil(() -> playing(LIVE) && player.stationNameTextView.getText().toString().equals("Iron Lanterns"), 30000));

        // Taken before the screen starts, so settled covers only the requests the screen sends.
        int since = AZRock.getRequestQueue().getSequenceNumber();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.carouselRecordings);
        TextView name = activity.findViewById(R.id.program_name), description = activity.findViewById(R.id.program_description);
        // Both loads (onCreate, onResume) are in, each shuffling the list.
        assertTrue(runUntil(() -> settled(since) && pager.getAdapter().getItemCount() == count && name.length() > 0, 20000));
        Set<String> expected = new TreeSet<>(), shown = new TreeSet<>();
        // Walks the pages from last to first so the loop ends on page 0, which the tap below
        // relies on. Names go into sets because the list is shuffled; with count 3, expected holds
        // entries numbered 1, 2 and 3.
        for (int i = count - 1; i >= 0; i--) {
            expected.add(program + " " + (i + 1) + ": Program " + (i + 1) + " of " + program + ".");
            pager.setCurrentItem(i, false);
            shown.add(name.getText() + ": " + description.getText());
        }
        assertEquals(expected, shown);

        // Page 0 is selected: tapping it plays the recording whose name is shown.
        String n = name.getText().toString().substring(program.length() + 1);
        // ViewPager2 keeps its pages in a RecyclerView as its first child, which gives access to
        // page 0's view.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Waits for page 0's view to exist before clicking it.
        assertTrue(runUntil(() -> pages.findViewHolderForAdapterPosition(0) != null, 5000));
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.isFinishing());
        // The played uri is built from the program's file prefix and the shown number, for example
        // caldeDor-2.mp3.
        assertTrue(runUntil(() -> playing("https://radio.example/wp-content/programs/uploads/" + file + "-" + n + ".mp3"), 20000));
        // While a recording plays the promo button is visible; it is the way back to live below.
        assertEquals(View.VISIBLE, player.promoButton.getVisibility());

        // Live again: the stream and the song it plays (the first one again, after a reset) are back.
        StationServer.reset();
        player.promoButton.performClick();
        assertTrue(runUntil(() -> playing(LIVE), 20000));
        // The station name is checked separately, with its own wait, after the stream is live
        // again.
        assertTrue(runUntil(() -> player.stationNameTextView.getText().toString().equals("Iron Lanterns"), 15000));
    }

    @Test
    public void shortListsLoadOnBothScreens() throws Exception {
        int since = AZRock.getRequestQueue().getSequenceNumber();
        TheCaldeDorActivity calde = Robolectric.buildActivity(TheCaldeDorActivity.class).setup().get();
        GallaVexActivity galla = Robolectric.buildActivity(GallaVexActivity.class).setup().get();
        // Waits until both screens' loads have been answered and hold 3 and 4 recordings.
        assertTrue(runUntil(() -> settled(since) && calde.recordings.size() == 3 && galla.recordings.size() == 4, 20000));
        // The listeners are handed replies directly, with no request made.
        JSONObject none = new JSONObject("{\"records\":[]}");
        new TheCaldeDorResponseListener(calde).onResponse(none);
        new GallaVexResponseListener(galla).onResponse(none);
        AppHost.run(200);
        // The sum is zero only if both adapters are empty.
        assertEquals(0, calde.pager.getAdapter().getItemCount() + galla.pager.getAdapter().getItemCount());
        // One recording is shown, though the start (the middle of the list) is past its end.
        JSONObject one = new JSONObject("{\"records\":[{\"id\":\"1\",\"name\":\"Solo\",\"description\":\"Only one.\","
                + "\"tag\":\"AZProgramSolo\",\"filename\":\"solo.mp3\",\"category\":\"solo\",\"status\":\"1\"}]}");
        new TheCaldeDorResponseListener(calde).onResponse(one);
        new GallaVexResponseListener(galla).onResponse(one);
        // Gives posted UI updates time to run before the views are read.
        AppHost.run(200);
        assertEquals("Solo: Only one.", calde.nameView.getText() + ": " + calde.descriptionView.getText());
        assertEquals("Solo: Only one.", galla.nameView.getText() + ": " + galla.descriptionView.getText());
    }
}
