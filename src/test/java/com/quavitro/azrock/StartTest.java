/*
 * Starts MainActivity and checks that it opens on the first of three pager pages and that the
 * player fragment reaches the playing status. It then checks that visiting the other two pages
 * builds views for the recent and up-next fragments.
 */
package com.quavitro.azrock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.player.PlayerFragment;
import app.player.RecentFragment;
import app.player.UpNextFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends StandInTest {
    @Test
    public void startsOnThePlayerAndPlays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        PlayerFragment player = (PlayerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Playback starts asynchronously, so the test waits up to 20 seconds for the status text.
        assertTrue(runUntil(() -> player.playbackStatusView.getText().toString().equals(activity.getString(R.string.descr_station_stream_playing)), 20000));
        pager.setCurrentItem(1);
        // A condition that never holds just runs the app for 200 ms so the pager can build the new
        // page.
        runUntil(() -> false, 200);
        pager.setCurrentItem(2);
        runUntil(() -> false, 200);
        List<Class<?>> shown = new ArrayList<>();
        // Collects every fragment that has a view; containsAll lets the player and any others be
        // present too.
        for (Fragment page : activity.getSupportFragmentManager().getFragments())
            if (page.getView() != null) shown.add(page.getClass());
        assertTrue(shown.containsAll(List.of(RecentFragment.class, UpNextFragment.class)));
    }
}
