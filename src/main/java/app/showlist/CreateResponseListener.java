/*
 * Handles a successful subscribe reply by flipping the show's selected flag, re-sorting the
 * activity's show list, redrawing every row and confirming with a toast. The reply text itself is
 * not used.
 */
package app.showlist;

import android.widget.Toast;

import com.android.volley.Response;

import com.quavitro.azrock.R;
import com.quavitro.azrock.models.AZRockShows;
import com.quavitro.azrock.shows.ShowlistActivity;

import java.util.Collections;

public final class CreateResponseListener implements Response.Listener{
    public final AZRockShows shows;
    public final Boolean selected;
    public final ShowlistActivity activity;

    @Override
    public void onResponse(Object obj){
        String response = (String)obj;
        try {
            // selected holds the status read at click time, so !selected toggles it: false becomes
            // true after a subscribe. The status changes only here, after the server has answered.
            shows.setStatus(!selected);
            Collections.sort(activity.showsList, AZRockShows.SelectedComparator);

            // Clearing cached item views before notifyDataSetChanged makes every row rebind in the
            // new sorted order.
            activity.recyclerView.getRecycledViewPool().clear();
            activity.adapter.notifyDataSetChanged();
            Toast.makeText(activity.getApplicationContext(), R.string.show_selected_to_create_notification, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CreateResponseListener(ShowlistActivity showlistActivity, AZRockShows showObj, Boolean showSelected) {
        activity = showlistActivity;
        shows = showObj;
        selected = showSelected;
    }
}
