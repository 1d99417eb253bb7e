/*
 * Checks that each navigation drawer item and the player's sponsor button launch exactly one
 * activity of the expected class. Each launched screen is then built by Robolectric from the
 * captured intent and must inflate one content view. The sleep timer item is checked separately
 * because it starts a service rather than an activity. A second test checks the blog screen loads
 * its page in the WebView.
 */
package com.quavitro.azrock.blogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;

import com.google.android.material.navigation.NavigationView;
import com.quavitro.azrock.MainActivity;
import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;
import com.quavitro.azrock.caldedor.TheCaldeDorActivity;
import com.quavitro.azrock.gallavex.GallaVexActivity;
import com.quavitro.azrock.helpers.SleepTimerService;
import com.quavitro.azrock.playlists.PlaylistActivity;
import com.quavitro.azrock.requests.SongRequestsActivity;
import com.quavitro.azrock.shows.ShowlistActivity;
import com.quavitro.azrock.stations.StationListActivity;
import com.quavitro.azrock.topten.TopTenActivity;
import com.quavitro.azrock.topten.TopTenPRActivity;

import app.player.PlayerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BlogTest extends StandInTest {
    /** Each drawer item and the blog button open their screen once, and each screen inflates. */
    @Test
    public void drawerAndBlogButtonOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerFragment player = (PlayerFragment) main.getSupportFragmentManager().getFragments().get(0);
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // screens and items line up by index; screens has one more entry, the blog screen, which
        // the sponsor button opens instead of a menu item.
        Class<?>[] screens = {StationListActivity.class, TopTenActivity.class, TopTenPRActivity.class, TheCaldeDorActivity.class,
                GallaVexActivity.class, ShowlistActivity.class, PlaylistActivity.class, SongRequestsActivity.class, BlogActivity.class};
        int[] items = {R.id.nav_stations, R.id.nav_topten, R.id.nav_topten_pr, R.id.nav_caldedor, R.id.nav_gallavex,
                R.id.nav_shows, R.id.nav_playlists, R.id.nav_requests};
        for (int i = 0; i < screens.length; i++) {
            // performIdentifierAction returns true only when the item was handled.
            if (i < items.length) assertTrue(menu.performIdentifierAction(items[i], 0));
            else player.sponsorButton.performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            // A second read coming back null shows the action started nothing else.
            assertNull(shadowOf(main).getNextStartedActivity());
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Built from the intent that was started, so any extras it carries reach the screen.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup().get();
            // One child under the content frame means the screen's layout was set.
            assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
        }
        while (shadowOf(main).getNextStartedService() != null) ; // the player's own start
        assertTrue(menu.performIdentifierAction(R.id.nav_sleep_timer, 0));
        assertEquals(SleepTimerService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        // The sleep item starts exactly one service.
        assertNull(shadowOf(main).getNextStartedService());
    }

    @Test
    public void blogShowsTheStationsBlogPage() {
        BlogActivity blog = Robolectric.buildActivity(BlogActivity.class).setup().get();
        // getLastLoadedUrl reads the URL last given to the WebView.
        assertEquals("https://www.station.example/blog/", shadowOf(blog.binding.webView).getLastLoadedUrl());
    }
}
