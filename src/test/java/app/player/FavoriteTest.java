package app.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.quavitro.azrock.MainActivity;
import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StationServer;

public class FavoriteTest extends StandInTest {
    /** The stand-in's second item is a commercial, "Open Daily", and a song follows it. */
    @Test
    public void favouriteButtonAddsAndRemovesTheSongAndWorksAgainAfterACommercial() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerFragment player = (PlayerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ImageView favourite = activity.findViewById(R.id.btnAddFavorite);
        StationServer.reset(); // the rotation starts again now that the player is up, however long that took
        // The 45 s covers the first song's 20 s plus loading time.
        assertTrue(runUntil(() -> player.trackTextView.getText().toString().equals("Open Daily"), 45000));
        // During a commercial the favourite button is disabled.
        assertFalse(favourite.isEnabled());
        // The song's readPlaylistItem answer ("not a favourite") re-arms the button.
        assertTrue(runUntil(() -> !player.trackTextView.getText().toString().equals("Open Daily") && favourite.isEnabled(), 30000));
        // The default drawable marks the song as not a favourite.
        assertSame(player.defaultArtDrawable, favourite.getDrawable());

        // isPlayingSponsor holds the stand-in's readPlaylistItem answer: "1" marks a favourite.
        shadowOf(favourite).checkedPerformClick();
        // The first click adds the song, and the alternate drawable shows it as a favourite.
        assertTrue(runUntil(() -> player.isPlayingSponsor, 15000));
        assertSame(player.alternateArtDrawable, favourite.getDrawable());

        shadowOf(favourite).checkedPerformClick();
        // The second click removes it, which brings back the default drawable.
        assertTrue(runUntil(() -> !player.isPlayingSponsor, 15000));
        assertSame(player.defaultArtDrawable, favourite.getDrawable());
        // After removal the button stays enabled, so it can be pressed again.
        assertTrue(favourite.isEnabled());
    }
}
