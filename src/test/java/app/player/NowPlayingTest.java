package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quavitro.azrock.MainActivity;
import com.quavitro.azrock.PlayerService;
import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StationServer;

public class NowPlayingTest extends StandInTest {
    private MainActivity activity;
    private PlayerFragment player;

    private void start() {
        PlayerService.artworkUrl = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        player = (PlayerFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private boolean shows(String artist, String title) {
        // stationNameTextView holds the artist and trackTextView the title; both must match
        // exactly.
        return player.stationNameTextView.getText().toString().equals(artist) && player.trackTextView.getText().toString().equals(title);
    }

    private static int width(ImageView view) {
        // -1 when the image holds no bitmap, so a check for a width of 500 fails until a decoded
        // cover is set.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }

    /** The stream's first song with its cover, then the video commercial that follows it 20 s later. */
    @Test
    public void showsTheStreamTitleCoverAndCommercialClip() {
        start();
        // An AtomicInteger lets the anonymous receiver change the counter, since a captured local
        // must be effectively final.
        AtomicInteger titles = new AtomicInteger();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                titles.incrementAndGet();
            }
        }, new IntentFilter("com.quavitro.azrock.action.METADATA_CHANGED"));
        // The first start in a JVM can take longer than a song: the stream starts over as the player loads.
        assertTrue(runUntil(() -> player.playbackStatusView.length() > 0, 30000));
        // Resetting after the status appears restarts the rotation, so the song and commercial
        // timings count from here.
        StationServer.reset();

        assertTrue(runUntil(() -> shows("Iron Lanterns", "Night Highway"), 30000));
        // Only broadcasts from now on are counted, so the switch to the commercial must add
        // exactly one.
        titles.set(0);
        assertEquals("AZRock", PlayerService.currentState.category);
        assertTrue(player.likeButton.isEnabled());
        // The cover found by the search (500 px) comes in on both images while the old ones fade out.
        assertTrue(runUntil(() -> width(player.backgroundImageView) == 500 && width(player.stationImageView) == 500
                && player.backgroundImageViewOld.getAlpha() == 0f, 30000));
        assertTrue(PlayerService.artworkUrl, PlayerService.artworkUrl.endsWith("/Music/1/500x500bb.jpg"));

        assertTrue(runUntil(() -> shows("Cafe Luna", "Open Daily"), 45000));
        assertEquals(1, titles.get()); // the title repeated in every metadata block is taken once
        // The commercial's videoId comes from the stream's metadata.
        assertEquals("AZCommAZ2020", PlayerService.currentState.videoId);
        assertFalse(player.likeButton.isEnabled());
        assertFalse(player.favoriteButton.isEnabled());
        // During the commercial, like and favourite are disabled, and favourite shows its default
        // drawable.
        assertSame(player.defaultArtDrawable, player.favoriteButton.getDrawable());
        assertTrue(runUntil(() -> player.player != null && player.player.isPlaying(), 20000));
        // The video commercial creates a player, which must be playing, and makes the video
        // surface visible.
        assertEquals(View.VISIBLE, player.videoSurface.getVisibility());
    }

    /** The category rules of handleIntent, with the service not started. */
    @Test
    public void appliesTheCategoryRules() {
        start();
        // Clears Robolectric's record of started services before the table runs.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // Like is enabled only for rows with both artist and title that aren't AZImage or AZComm.
        // For example, AZProgramMorning with a null title disables it, while the same category
        // with a title enables it.
        Object[][] cases = {
                // category, artist, title, videoId, like enabled, video plays
                {"AZImage", "Station ID", "Rock All Day", "", false, false},
                {"AZProgramMorning", "Morning Crew", "Wake Up Rock", "", true, false},
                {"AZCommCafeLuna", "Cafe Luna", "Fresh Every Morning", "", false, false},
                {"AZCustomNewReggae", "Hollow Pines", "Echo Valley", "", true, false},
                {"AZProgramMorning", "Morning Crew", null, "", false, false},
                {"AZEspecialNight", "Night Crew", "Late Show", "", true, false},
                {"AZCommVid", "Moto Sur", "Ride Safe", "motosur", false, true},
                {"AZRock", "Granite Hearts", "Slow Burn", "", true, false},
                {"AZNewMetal", null, "Midnight Signal", "", false, false},
                {"AZEspecialNight", null, "Late Show", "", false, false},
                {"AZNewMetal", "Neon Drifters", "Midnight Signal", "", true, false},
                {"AZRock", "Glass Harbor", null, "", false, false},
        };
        for (Object[] c : cases) {
            String name = c[0] + " " + c[1] + " - " + c[2];
            PlayerService.currentState.category = (String) c[0];
            PlayerService.currentState.artist = (String) c[1];
            PlayerService.currentState.title = (String) c[2];
            PlayerService.currentState.videoId = (String) c[3];
            // currentKeyword is set to the category as well, so both fields agree for
            // handleIntent.
            PlayerService.currentKeyword = (String) c[0];
            player.handleIntent(new Intent("com.quavitro.azrock.action.METADATA_CHANGED"));
            assertEquals(name, c[1] == null ? "" : c[1], player.stationNameTextView.getText().toString());
            // A null artist shows as empty text, and a null title falls back to the app's name.
            assertEquals(name, c[2] == null ? activity.getString(R.string.app_name) : c[2], player.trackTextView.getText().toString());
            assertEquals(name, c[4], player.likeButton.isEnabled());
            if ((Boolean) c[4]) {
                // The favourite button comes back once the favourites lookup answers.
                assertTrue(name, runUntil(() -> player.favoriteButton.isEnabled(), 20000));
            } else {
                assertFalse(name, player.favoriteButton.isEnabled());
                assertSame(name, player.defaultArtDrawable, player.favoriteButton.getDrawable());
            }
            if ((Boolean) c[5]) {
                assertTrue(name, runUntil(() -> player.player != null && player.player.isPlaying(), 20000));
                assertEquals(name, View.VISIBLE, player.videoSurface.getVisibility());
            } else {
                // Rows without a video leave player null and the surface INVISIBLE rather than
                // GONE.
                assertNull(name, player.player);
                assertEquals(name, View.INVISIBLE, player.videoSurface.getVisibility());
            }
        }
    }
}
