package app.player;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavitro.azrock.MainActivity;
import com.quavitro.azrock.PlayerService;
import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StationServer;

public class LikeShareTest extends StandInTest {
    MainActivity activity;
    PlayerFragment player;

    /** Starts the player on the stand-in's first song, which arms the like button; it plays for 20 s. */
    void playSong() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        player = (PlayerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        StationServer.reset(); // the rotation starts again now that the player is up
        assertTrue(runUntil(() -> player.trackTextView.getText().toString().equals("Night Highway") && player.likeButton.isEnabled(), 30000));
    }

    static String standIn(String path) throws Exception {
        // try-with-resources closes the stream even when the read fails.
        try (InputStream in = new URL("http://127.0.0.1:88" + path).openStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    static String topSong() {
        try {
            return new JSONArray(standIn("/wp-content/api/v2/music/read.php")).getJSONObject(0).getString("song");
        } catch (Exception e) {
            return e.toString();
        }
    }

    @Test
    public void likeVotesForTheSongAndDisablesTheButton() throws Exception {
        playSong();
        // One vote for the catalogue's last song puts it on top; a tie goes to the earlier song.
        standIn("/wp-content/api/v1/music/create.php?song=Glass%20Harbor%20-%20Undertow&likes=1&unlikes=0");
        assertEquals("Glass Harbor - Undertow", topSong());
        View like = activity.findViewById(R.id.likeVoteButton);
        shadowOf(like).checkedPerformClick();
        assertFalse(like.isEnabled());
        assertEquals(R.drawable.ic_thumb_up_filled, shadowOf(like.getBackground()).getCreatedFromResId());
        // Undertow holds one like. The app's vote gives Night Highway one too, and with a 1–1 tie
        // the earlier song comes first.
        assertTrue(runUntil(() -> topSong().equals("Iron Lanterns - Night Highway"), 15000));
    }

    @Test
    public void shareStartsAChooserWithTheSongAndItsCover() throws Exception {
        playSong();
        // The expected cover is the search result's artworkUrl100 with "100x100" replaced by
        // "500x500", the same 500 px form the service should store.
        String cover = new JSONObject(standIn("/search?term=Iron%20Lanterns%20Night%20Highway&limit=1"))
                .getJSONArray("results").getJSONObject(0).getString("artworkUrl100").replace("100x100", "500x500");
        assertTrue(runUntil(() -> cover.equals(PlayerService.artworkUrl), 15000));
        shadowOf(activity.<View>findViewById(R.id.shareit)).checkedPerformClick();
        // Share opens a chooser that wraps the actual ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The share text joins title and artist with "de".
        assertTrue(text, text.contains("Night Highway de Iron Lanterns"));
        assertEquals(Uri.parse(cover), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareBeforeAnyCoverSendsTheStationImage() {
        PlayerService.artworkUrl = null; // as in a new process
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.<View>findViewById(R.id.shareit)).checkedPerformClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With no artworkUrl yet, the shared stream falls back to the station image address.
        assertEquals(Uri.parse("https://summitwave.example/wp-content/uploads/StationID.png"), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
