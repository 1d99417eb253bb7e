package app.showlist;

import android.widget.Toast;

import c.a.b.l;

import com.quavitro.azrock.R;
import com.quavitro.azrock.models.AZRockShows;
import com.quavitro.azrock.shows.ShowlistActivity;

import java.util.Collections;

public final class DeleteResponseListener implements l.b_2{
    public final AZRockShows shows;
    public final Boolean selected;
    public final ShowlistActivity activity;

    @Override
    public void a(Object obj){
        String response = (String)obj;
        try {
            shows.setStatus(!selected);
            Collections.sort(activity.showsList, AZRockShows.SelectedComparator);
            activity.recyclerView.getRecycledViewPool().a();
            activity.adapter.h.b();
            Toast.makeText(activity.getApplicationContext(), R.string.show_selected_to_delete_notification, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DeleteResponseListener(ShowlistActivity showlistActivity, AZRockShows showObj, Boolean showSelected) {
        activity = showlistActivity;
        shows = showObj;
        selected = showSelected;
    }
}
