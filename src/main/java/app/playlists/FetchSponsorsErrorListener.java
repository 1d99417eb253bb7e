package app.playlists;

import android.util.Log;

import com.android.volley.VolleyError;
import com.quavitro.azrock.playlists.PlaylistActivity;

public final class FetchSponsorsErrorListener implements c.a.b.l.a_2 {
    public static final FetchSponsorsErrorListener INSTANCE = new FetchSponsorsErrorListener();

    @Override
    public final void a(VolleyError volleyError) {
        String tag = PlaylistActivity.TAG;
        Log.e("fetchSponsors", "Error: " + volleyError.getMessage());
    }
}
