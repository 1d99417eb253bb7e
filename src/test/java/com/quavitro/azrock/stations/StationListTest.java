package com.quavitro.azrock.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.quavitro.azrock.MainActivity;
import com.quavitro.azrock.PlayerService;
import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StationListTest extends StandInTest {
    static boolean playing(String uri) {
        return ("http://cassini.shoutca.st:9300/" + uri).equals(String.valueOf(PlayerService.currentState.uri));
    }

    @Test
    public void listsTheStationsAndSwitchesThePlayer() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(runUntil(() -> playing("stream"), 20000));
        StationListActivity list = Robolectric.buildActivity(StationListActivity.class).setup().get();
        // This waits until both station rows are laid out before reading them.
        assertTrue(runUntil(() -> list.stationList.getChildCount() == 2, 20000));
        String[][] stations = {{"AZRock", "Rock"}, {"AZRock Two", "Rock classics"}};
        for (int i = 0; i < 2; i++) {
            View row = list.stationList.getChildAt(i);
            assertEquals(stations[i][0], ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals(stations[i][1], ((TextView) row.findViewById(R.id.description)).getText().toString());
        }
        list.stationList.getChildAt(1).performClick();
        // Picking a station closes the list at once, before the player switches.
        assertTrue(list.isFinishing());
        assertTrue(runUntil(() -> playing("stream2"), 20000));
    }
}
