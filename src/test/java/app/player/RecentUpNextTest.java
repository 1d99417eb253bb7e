package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.push.PushTokens;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.MainActivity;
import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;
import com.quavitro.azrock.models.NowPlaying;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.AppHost;
import standin.StationServer;

public class RecentUpNextTest extends StandInTest {
    static JSONArray records(String path, String body) throws Exception {
        // HttpURLConnection starts as a GET; writing a body through setDoOutput turns the request
        // into a POST.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:88/api/v1/" + path).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes());
        }
        // The reply is decoded with the platform's default charset.
        return new JSONObject(new String(c.getInputStream().readAllBytes())).getJSONArray("records");
    }

    /** Every request the app made since the given sequence number has had its answer. */
    static boolean settled(int since) {
        // A one-element array, since a captured local must be effectively final.
        int[] pending = {0};
        // The filter counts each request newer than since. ++pending[0] < 0 is false for every
        // count from 1 up, so nothing is cancelled: three newer requests leave pending at 3.
        AZRock.getRequestQueue().cancelAll(request -> request.getSequence() > since && ++pending[0] < 0);
        return pending[0] == 0;
    }

    /** The page of a started app, reloaded (as on a return to the app) from a stand-in just reset. */
    static <T extends Fragment> T freshPage(int index, Class<T> type) {
        // Taken before the activity exists, so only requests made from here on are waited for.
        int since = AZRock.getRequestQueue().getSequenceNumber();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) main.get().findViewById(R.id.viewPager)).setCurrentItem(index);
        assertTrue(runUntil(() -> settled(since), 60000));
        StationServer.reset();
        main.pause().resume();
        assertTrue(runUntil(() -> settled(since), 20000));
        return page(main.get(), type);
    }

    /** The app's page of the given type. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        // Thrown when no fragment of that type exists.
        throw new AssertionError(type + " not created");
    }

    /** The carousel holds the stand-in's records in order, and the texts show the selected one. */
    static void assertShows(JSONArray expected, List<NowPlaying> shown, int selected, TextView artist, TextView title) throws Exception {
        assertEquals(expected.length(), shown.size());
        for (int i = 0; i < shown.size(); i++) {
            assertEquals(expected.getJSONObject(i).getString("artist"), shown.get(i).getArtist());
            assertEquals(expected.getJSONObject(i).getString("title"), shown.get(i).getTitle());
        }
        // The texts are polled for up to 5 s until they show the selected item.
        assertTrue(runUntil(() -> artist.getText().toString().equals(shown.get(selected).getArtist())
                && title.getText().toString().equals(shown.get(selected).getTitle()), 5000));
    }

    @Test
    public void recentlyPlayedShowsTheStreamAndKeepsAFavourite() throws Exception {
        RecentFragment recent = freshPage(1, RecentFragment.class);
        assertShows(records("music/recentlyPlayed.php", null), recent.nowPlaying, 0, recent.artistView, recent.titleView);
        // The same {"pushid": ...} body the app sends, so the read returns this device's playlist.
        String pushId = "{\"pushid\":\"" + PushTokens.getCurrent().id + "\"}";

        assertTrue(runUntil(() -> recent.favoriteButton.isEnabled(), 20000));
        recent.favoriteButton.performClick();
        assertTrue(runUntil(() -> recent.liked, 20000));
        JSONObject f = records("playlist/readUserPlaylist.php", pushId).getJSONObject(0);
        // The stored favourite carries the 500 px cover address along with artist and title.
        assertEquals("Iron Lanterns|Night Highway|https://is1-ssl.mzstatic.com/image/thumb/Music/1/500x500bb.jpg",
                f.getString("artist") + "|" + f.getString("title") + "|" + f.getString("art"));

        // A second tap takes it out again.
        recent.favoriteButton.performClick();
        assertTrue(runUntil(() -> !recent.liked, 20000));
        // After the second tap, the device's playlist holds no records.
        assertEquals(0, records("playlist/readUserPlaylist.php", pushId).length());
    }

    @Test
    public void upNextListsWhatComesInOrder() throws Exception {
        UpNextFragment next = freshPage(2, UpNextFragment.class);
        JSONArray coming = records("music/upNextMusic.php", null);
        assertShows(coming, next.nowPlayingList, 0, next.artistView, next.titleView);
        // Jumps to the fourth item without animation; the texts must then follow it.
        next.pager.setCurrentItem(3, false);
        assertShows(coming, next.nowPlayingList, 3, next.artistView, next.titleView);
    }

    @Test
    public void anEmptyAnswerLeavesBothPagesEmpty() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecentFragment recent = page(main, RecentFragment.class);
        UpNextFragment next = page(main, UpNextFragment.class);
        JSONObject none = new JSONObject("{\"records\":[]}");
        // The listeners are fed an empty records array directly, so no network request is
        // involved.
        new RecentPlaysResponseListener(recent).onResponse(none);
        new UpNextResponseListener(next).onResponse(none);
        AppHost.run(200);
        // An empty answer leaves both adapters with zero items.
        assertEquals(0, recent.adapter.getItemCount());
        assertEquals(0, next.adapter.getItemCount());
    }
}
