package com.quavitro.azrock.playlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.playlists.PlaylistAdapter;
import app.playlists.SelectablePlaylistAdapter;

import com.quavitro.azrock.R;
import com.quavitro.azrock.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PlaylistTest extends StandInTest {
    /** The row on screen for the artist, once the list is laid out. */
    static View row(RecyclerView list, String artist) {
        // While adapter updates are pending, the children may still show old rows. Null makes
        // runUntil keep waiting.
        if (list.hasPendingAdapterUpdates()) return null;
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString().equals(artist)) return list.getChildAt(i);
        return null;
    }

    static boolean selected(RecyclerView list, String artist, boolean selected) {
        View row = row(list, artist);
        // A row that is not laid out gives false for either value, so callers wait for it.
        return row != null && (row.findViewById(R.id.selected).getVisibility() == View.VISIBLE) == selected;
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Opens the screen, adds the artists' songs from the full list (found by search) and shows the favourites. */
    static PlaylistActivity favourites(String... artists) {
        PlaylistActivity screen = Robolectric.buildActivity(PlaylistActivity.class).setup().get();
        RecyclerView full = screen.fullListRecyclerView;
        // This waits for the full list of 9 songs before any search.
        assertTrue(runUntil(() -> screen.fullListAdapter.getItemCount() == 9, 20000));
        for (String artist : artists) {
            screen.binding.searchView.setQuery(artist, false);
            // The search must narrow the list to the artist's single row before it is tapped.
            assertTrue(runUntil(() -> full.getChildCount() == 1 && row(full, artist) != null, 20000));
            // The count is taken before the tap, so only a new toast shows the add went through.
            int toasts = ShadowToast.shownToastCount();
            row(full, artist).performClick();
            assertTrue(runUntil(() -> ShadowToast.shownToastCount() > toasts, 20000));
        }
        screen.binding.bottomNavigation.setSelectedItemId(R.id.nav_favorites);
        // The first artist's row must be found, not just the count matched, since stale rows could
        // match the count.
        assertTrue(runUntil(() -> screen.favoritesRecyclerView.getChildCount() == artists.length && row(screen.favoritesRecyclerView, artists[0]) != null, 20000));
        return screen;
    }

    @Test
    public void addsFavouritesAndSubmitsTheSelectedOnes() {
        PlaylistActivity screen = favourites("Iron Lanterns", "The Copper Tides", "Sal y Mar");
        RecyclerView list = screen.favoritesRecyclerView;
        row(list, "Iron Lanterns").performClick();
        assertTrue(runUntil(() -> selected(list, "Iron Lanterns", true), 20000));
        row(list, "Sal y Mar").performClick();
        assertTrue(runUntil(() -> selected(list, "Sal y Mar", true), 20000));
        screen.binding.bottomNavigation.setSelectedItemId(R.id.nav_submit);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to submit your playlist of 2 selected songs?", message(ask));
        // The thank-you dialog replacing this one shows the submit got its answer.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() != ask, 20000));
        assertEquals("Thank you! Your playlist of 2 songs has been submitted.", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void selectionCountFollowsTapsAndSwipes() {
        PlaylistActivity screen = favourites("Iron Lanterns", "The Copper Tides", "Sal y Mar");
        RecyclerView list = screen.favoritesRecyclerView;
        row(list, "Iron Lanterns").performClick();
        assertTrue(runUntil(() -> screen.selectionCounter.count == 1 && selected(list, "Iron Lanterns", true), 20000));
        row(list, "Sal y Mar").performClick();
        assertTrue(runUntil(() -> screen.selectionCounter.count == 2 && selected(list, "Sal y Mar", true), 20000));
        row(list, "Iron Lanterns").performClick();
        assertTrue(runUntil(() -> screen.selectionCounter.count == 1 && selected(list, "Iron Lanterns", false), 20000));
        // A left swipe removes the selected favourite, here and on the server.
        View swiped = row(list, "Sal y Mar");
        float y = swiped.getTop() + swiped.getHeight() / 2f, width = list.getWidth();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 9; i++) // down, moves to the left, up
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? 0 : i < 9 ? 2 : 1, width * (0.9f - i * 0.09f), y, 0));
        // Two of the three favourites are left, and nothing is selected, since the only selected
        // song was swiped away.
        assertTrue(runUntil(() -> screen.selectionCounter.count == 0 && screen.userPlaylists.size() == 2, 20000));
        // A new screen gets only the other two from the server (adding them again changes nothing).
        assertEquals(null, row(favourites("Iron Lanterns", "The Copper Tides").favoritesRecyclerView, "Sal y Mar"));
    }

    @Test
    public void searchReplacesTheRowsOnlyWhenPublished() {
        PlaylistActivity screen = Robolectric.buildActivity(PlaylistActivity.class).setup().get();
        assertTrue(runUntil(() -> screen.fullListAdapter.getItemCount() == 9, 20000));
        PlaylistAdapter.PlaylistFilter full = (PlaylistAdapter.PlaylistFilter) screen.fullListAdapter.getFilter();
        // This adapter is attached to no list, so only its own count is checked.
        SelectablePlaylistAdapter favourites = new SelectablePlaylistAdapter(screen, screen.fullList, screen);
        SelectablePlaylistAdapter.SelectablePlaylistFilter selectable = (SelectablePlaylistAdapter.SelectablePlaylistFilter) favourites.getFilter();
        // Both halves are called on the test thread, so each can be checked on its own.
        var fullResults = full.performFiltering("sal y mar");
        var selectableResults = selectable.performFiltering("sal y mar");
        // The worker thread's part leaves the rows the lists show alone.
        assertEquals(9, screen.fullListAdapter.getItemCount());
        assertEquals(9, favourites.getItemCount());
        full.publishResults("sal y mar", fullResults);
        selectable.publishResults("sal y mar", selectableResults);
        assertEquals(1, screen.fullListAdapter.getItemCount());
        assertEquals(1, favourites.getItemCount());
    }
}
