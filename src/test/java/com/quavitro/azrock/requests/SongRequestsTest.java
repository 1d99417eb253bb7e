package com.quavitro.azrock.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.requests.SongsFilter;

import com.quavitro.azrock.StandInTest;
import com.quavitro.azrock.models.Songs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SongRequestsTest extends StandInTest {
    static final String THANKS = "Thank you for your request.";

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static SongRequestsActivity open() {
        SongRequestsActivity screen = Robolectric.buildActivity(SongRequestsActivity.class).setup().get();
        // Rows must be laid out for performItemClick to reach one. 9 is the full list.
        assertTrue(runUntil(() -> screen.listView.getChildCount() > 0 && screen.listView.getCount() == 9, 20000));
        return screen;
    }

    /** Taps the song, confirms, and returns the answer the dialog shows. */
    static String request(SongRequestsActivity screen, String songId, String confirmation) {
        // The id must be in the list, since the loop has no other end.
        int position = 0;
        while (!((Songs) screen.listView.getItemAtPosition(position)).getID().equals(songId)) position++;
        shadowOf(screen.listView).performItemClick(position);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Null skips the check of the question's wording.
        if (confirmation != null) assertEquals(confirmation, message(ask));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The answer dialog replacing the question shows the reply arrived.
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() != ask, 20000));
        return message(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tapConfirmsAndSendsTheRequest() {
        SongRequestsActivity screen = open();
        assertEquals(THANKS, request(screen, "1", "Do you want to request the songs Night Highway from Iron Lanterns?"));
    }

    @Test
    public void answerCodesShowTheirMessages() {
        SongRequestsActivity screen = open();
        assertEquals(THANKS, request(screen, "3", null));
        assertEquals(THANKS, request(screen, "5", null));
        // Song 5 still waits behind song 3 in the inbox (two songs would have to end before it plays).
        assertEquals("Our request inbox is full, \nplease try again in a few minutes.", request(screen, "5", null));
        assertEquals("Playlist only. Create and summit your Perfect 6 Pack from your favorites list.", request(screen, "7", null));
        assertEquals(THANKS, request(screen, "8", null));
        assertEquals("Your request limit has been reached,\n please try again later.", request(screen, "10", null));
    }

    @Test
    public void searchReplacesTheRowsOnlyWhenPublished() {
        SongRequestsActivity screen = open();
        SongsFilter filter = new SongsFilter(screen.adapter);
        // This is called directly, so the list is checked between the two halves of the filter.
        var results = filter.performFiltering("sal y mar");
        // The worker thread's part leaves the rows the list shows alone.
        assertEquals(9, screen.adapter.getCount());
        filter.publishResults("sal y mar", results);
        assertEquals(1, screen.adapter.getCount());
    }
}
