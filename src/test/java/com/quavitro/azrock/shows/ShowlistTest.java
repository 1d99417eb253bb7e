package com.quavitro.azrock.shows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.showlist.ShowsAdapter;
import app.showlist.ShowsFilter;

import com.quavitro.azrock.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShowlistTest extends StandInTest {
    /** The row on screen for the show, once the list is laid out. */
    static ShowsAdapter.ShowViewHolder row(ShowlistActivity screen, String name) {
        // While adapter updates are pending, the children may still show old rows. Null makes
        // runUntil keep waiting.
        if (screen.recyclerView.hasPendingAdapterUpdates()) return null;
        for (int i = 0; i < screen.recyclerView.getChildCount(); i++) {
            ShowsAdapter.ShowViewHolder holder = (ShowsAdapter.ShowViewHolder) screen.recyclerView.getChildViewHolder(screen.recyclerView.getChildAt(i));
            if (holder.nameText.getText().toString().equals(name)) return holder;
        }
        return null;
    }

    static boolean shows(ShowlistActivity screen, int rows, String name, boolean subscribed) {
        ShowsAdapter.ShowViewHolder row = row(screen, name);
        // The row count is checked too, so a filtered list is told apart from the full one.
        return screen.recyclerView.getChildCount() == rows && row != null && (row.selectedIcon.getVisibility() == View.VISIBLE) == subscribed;
    }

    @Test
    public void tapSubscribesAndUnsubscribesAndSearchFilters() {
        ShowlistActivity screen = Robolectric.buildActivity(ShowlistActivity.class).setup().get();
        assertTrue(runUntil(() -> shows(screen, 4, "Metal Hour", false), 20000));
        row(screen, "Metal Hour").itemView.performClick();
        assertTrue(runUntil(() -> shows(screen, 4, "Metal Hour", true), 20000));
        // The server keeps the reminder for this installation: a new screen shows it.
        ShowlistActivity again = Robolectric.buildActivity(ShowlistActivity.class).setup().get();
        assertTrue(runUntil(() -> shows(again, 4, "Metal Hour", true) && shows(again, 4, "Morning Crew", false), 20000));
        row(again, "Metal Hour").itemView.performClick();
        assertTrue(runUntil(() -> shows(again, 4, "Metal Hour", false), 20000));
        ShowlistActivity third = Robolectric.buildActivity(ShowlistActivity.class).setup().get();
        assertTrue(runUntil(() -> shows(third, 4, "Metal Hour", false), 20000));
        // The query is not submitted, so the list must filter on the text alone.
        third.binding.searchView.setQuery("metal", false);
        assertTrue(runUntil(() -> shows(third, 1, "Metal Hour", false), 20000));
        // An empty query brings back all 4 shows.
        third.binding.searchView.setQuery("", false);
        assertTrue(runUntil(() -> shows(third, 4, "Sunday Classics", false), 20000));
    }

    @Test
    public void searchReplacesTheRowsOnlyWhenPublished() {
        ShowlistActivity screen = Robolectric.buildActivity(ShowlistActivity.class).setup().get();
        assertTrue(runUntil(() -> shows(screen, 4, "Metal Hour", false), 20000));
        ShowsFilter filter = new ShowsFilter(screen.adapter);
        // This is called directly, so the adapter is checked between the two halves of the filter.
        var results = filter.performFiltering("metal");
        // The worker thread's part leaves the rows the list shows alone.
        assertEquals(4, screen.adapter.getItemCount());
        filter.publishResults("metal", results);
        assertEquals(1, screen.adapter.getItemCount());
    }
}
