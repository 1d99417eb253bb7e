package com.quavitro.azrock.topten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;
import com.quavitro.azrock.models.StationOptions;

import java.net.URL;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TopTenTest extends StandInTest {
    static String get(String path) throws Exception {
        // This reads the local server on port 88 directly, so expected values come from the same
        // source the app uses.
        return new String(new URL("http://127.0.0.1:88/wp-content/api/" + path).openStream().readAllBytes());
    }

    /** The rows shown are the stand-in's list in its order, with the voted song on top. */
    static void assertShowsStandIn(ListView list, String endpoint) throws Exception {
        String top = "Los Faros - Luz de Puerto";
        // Taking the expected rows from the server keeps the test in step with its order.
        JSONArray expected = new JSONArray(get("v2/music/" + endpoint));
        // The voted song must be on top as well as the count matching, so a list loaded before the
        // vote is not taken.
        assertTrue(runUntil(() -> list.getCount() == expected.length() && list.getChildCount() > 0
                && top.equals(((TextView) list.getChildAt(0).findViewById(R.id.song)).getText().toString()), 20000));
        // Only the rows laid out on screen are compared, not every item.
        for (int i = 0; i < list.getChildCount(); i++)
            assertEquals(expected.getJSONObject(i).getString("song"), ((TextView) list.getChildAt(i).findViewById(R.id.song)).getText().toString());
    }

    @Test
    public void bothListsFollowTheVotes() throws Exception {
        get("v1/music/create.php?song=Los%20Faros%20-%20Luz%20de%20Puerto&likes=1&unlikes=0&songType=NewNacional");
        // The vote above is sent before either screen opens.
        assertShowsStandIn(Robolectric.buildActivity(TopTenActivity.class).setup().get().listView, "read.php");
        assertShowsStandIn(Robolectric.buildActivity(TopTenPRActivity.class).setup().get().listView, "readPR.php");
    }

    /** A pull to refresh empties the rows at once, so a layout before the reply finds none. */
    static void refreshes(ListView list, Runnable refresh) {
        assertTrue(runUntil(() -> list.getChildCount() > 0, 20000));
        // The row count is kept to tell when the reload has come back.
        int rows = list.getCount();
        refresh.run();
        // The list is laid out anew (a pixel shorter) while the reply is on its way.
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom() - 1);
        assertEquals(0, list.getChildCount());
        assertTrue(runUntil(() -> list.getCount() == rows && list.getChildCount() > 0, 20000));
    }

    @Test
    public void pullToRefreshReloadsBothLists() {
        TopTenActivity top = Robolectric.buildActivity(TopTenActivity.class).setup().get();
        refreshes(top.listView, top::onRefresh);
        TopTenPRActivity pr = Robolectric.buildActivity(TopTenPRActivity.class).setup().get();
        refreshes(pr.listView, pr::onRefresh);
    }

    static String header(Class<? extends Activity> screen) {
        ImageView header = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.sponsorImage);
        // The image path is looked for in the text of the request Glide set on the view.
        return String.valueOf(new DrawableImageViewTarget(header).getRequest());
    }

    @Test
    public void eachListShowsItsSponsorHeaderOnlyWhenEnabled() {
        // Fresh holders: the settings this start fetches (both enabled) land in them.
        AZRock.sponsorSettings = new StationOptions();
        AZRock.altSponsorSettings = new StationOptions();
        // Both settings must arrive before they are overridden, or the fetch would undo the
        // changes below.
        assertTrue(runUntil(() -> AZRock.sponsorSettings.getSponsorEnable().equals("true") && AZRock.altSponsorSettings.getSponsorEnable().equals("true"), 20000));
        // This is the header a list shows when its own sponsor setting is off.
        String fallback = "/sponsor/topten.png";
        // altSponsorSettings drives the PR list and sponsorSettings the other, as the two checks
        // below show.
        AZRock.altSponsorSettings.setSponsorEnable("false");
        assertTrue(header(TopTenActivity.class).contains("/sponsor/header.png"));
        assertTrue(header(TopTenPRActivity.class).contains(fallback));
        AZRock.sponsorSettings.setSponsorEnable("false");
        AZRock.altSponsorSettings.setSponsorEnable("true");
        assertTrue(header(TopTenActivity.class).contains(fallback));
        assertTrue(header(TopTenPRActivity.class).contains("/sponsor/headerPR.png"));
    }
}
