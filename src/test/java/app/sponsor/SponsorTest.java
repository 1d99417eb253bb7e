package app.sponsor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.player.PlayerFragment;

import com.quavitro.azrock.MainActivity;
import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StationServer;

public class SponsorTest extends StandInTest {
    MainActivity activity;
    PlayerFragment player;

    @Before
    public void startPlayer() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        player = (PlayerFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Returns null when no added sheet exists. A dismissed sheet still listed is skipped.
     */
    SponsorSheetFragment sheet() {
        for (Fragment f : player.getChildFragmentManager().getFragments())
            if (f instanceof SponsorSheetFragment && f.isAdded()) return (SponsorSheetFragment) f;
        return null;
    }

    /** Which of call, email, map, web and close the sheet shows. */
    static String shown(SponsorSheetFragment sheet) {
        // One digit per button, in the order call, email, map, web, close. For example, "01111"
        // shows everything but call.
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.buttonCall, R.id.buttonEmail, R.id.buttonMap, R.id.buttonWeb, R.id.buttonClose})
            s.append(sheet.requireView().findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        return s.toString();
    }

    /** Taps a view: the activity it starts. */
    Intent tap(View view) {
        // checkedPerformClick fails on a view that can't be clicked.
        shadowOf(view).checkedPerformClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started, as for the close button.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a sheet button: the activity it starts, once the sheet has gone. */
    Intent tap(SponsorSheetFragment sheet, int button) {
        Intent started = tap(sheet.requireView().findViewById(button));
        // Every sheet button, close included, dismisses the sheet.
        assertFalse(sheet.isAdded());
        return started;
    }

    /** A sheet as the player opens it, for a sponsor with url, tel, email, address1 and address2. */
    SponsorSheetFragment open(String... details) {
        SponsorSheetFragment sheet = new SponsorSheetFragment();
        Bundle b = new Bundle();
        String[] keys = {"sponsorURL", "sponsorTel", "sponsorEmail", "sponsorAddress1", "sponsorAddress2", "sponsorName", "sponsorArt"};
        // Keys missing from details become empty strings, so name and art are always empty here.
        for (int i = 0; i < keys.length; i++) b.putString(keys[i], i < details.length ? details[i] : "");
        sheet.setArguments(b);
        // The sheet goes on the player's child manager, where sheet() looks. Idling commits the
        // transaction so the view exists.
        sheet.show(player.getChildFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /**
     * The stand-in's first song is tagged AZRock, which Ochoa Hardware's tags hold (a web site only:
     * the browser opens); the commercial after it is AZCommAZ2020, Cafe Luna's (more: the sheet).
     */
    @Test
    public void theSponsorOfTheCurrentTagOpensItsSiteOrItsSheet() {
        StationServer.reset(); // the rotation starts again now that the player is up
        View info = activity.findViewById(R.id.imagePromoAuditivo);
        assertTrue(runUntil(() -> player.trackTextView.getText().toString().equals("Night Highway") && player.sponsorName.equals("Ochoa Hardware"), 30000));
        // A sponsor with only a web site opens the browser directly and shows no sheet.
        assertEquals(Uri.parse("https://www.station.example/sponsors/ochoa"), tap(info).getData());
        assertNull(sheet());

        assertTrue(runUntil(() -> player.trackTextView.getText().toString().equals("Open Daily"), 40000));
        assertEquals("Cafe Luna", player.sponsorName);
        tap(info);
        SponsorSheetFragment sheet = sheet();
        assertEquals("Cafe Luna", ((TextView) sheet.requireView().findViewById(R.id.sponsorNameSheet)).getText().toString());
        // The sheet's image loads asynchronously.
        assertTrue(runUntil(() -> sheet.views.imageView.getDrawable() != null, 20000));
        // A web site, an e-mail address and both address lines, but a seven-digit phone number.
        assertEquals("01111", shown(sheet));
        assertEquals(Uri.parse("https://www.station.example/sponsors/cafe-luna"), tap(sheet, R.id.buttonWeb).getData());
    }

    @Test
    public void theSheetShowsAButtonOnlyForWhatTheSponsorHasAndEachOpensIt() {
        // A ten-digit phone number and both address lines, so all five buttons show.
        String[] all = {"https://www.ochoa.example", "5551234567", "ventas@ochoa.example", "12 Calle Sol", "Old Town"};
        // Each tap dismisses its sheet, so every later check opens a new one.
        SponsorSheetFragment sheet = open(all);
        assertEquals("11111", shown(sheet));
        Intent call = tap(sheet, R.id.buttonCall);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:5551234567"), call.getData());

        // The email button starts a chooser. The SEND intent it wraps is carried in EXTRA_INTENT.
        Intent email = tap(open(all), R.id.buttonEmail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{all[2]}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        Intent map = tap(open(all), R.id.buttonMap);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The two address lines are joined with a comma and sent without encoding, so the space
        // stays.
        assertEquals("http://maps.google.com/maps?daddr=12 Calle Sol,Old Town", map.getDataString());

        Intent web = tap(open(all), R.id.buttonWeb);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse(all[0]), web.getData());

        assertNull(tap(open(all), R.id.buttonClose));

        // Nine digits are too few to call, and the map needs both address lines.
        assertEquals("00001", shown(open("", "555123456", "", "12 Calle Sol")));
        // The second address line alone gives no map button.
        assertEquals("00001", shown(open("", "", "", "", "Old Town")));
    }
}
