package app.showlist;

import android.widget.Toast;

import c.a.b.l;

import com.android.volley.VolleyError;
import com.quavitro.azrock.shows.ShowlistActivity;

public final class ShowlistErrorListener implements l.a_2 {
    public final ShowlistActivity activity;

    @Override
    public void a(VolleyError error){
        activity.swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(activity.getApplicationContext(), "Error: Please check internet connection", Toast.LENGTH_SHORT).show();
        error.getMessage();
    }

    public ShowlistErrorListener(ShowlistActivity showlistActivity) {
        activity = showlistActivity;
    }
}
