package app.playlists;

import android.util.Log;

import com.android.volley.VolleyError;
import com.quavitro.azrock.playlists.PlaylistActivity;

public final class VolleyErrorLogListener implements c.a.b.l.a_2 {
    public static final VolleyErrorLogListener INSTANCE = new VolleyErrorLogListener();

    @Override
    public final void a(VolleyError volleyError) {
        String tag = PlaylistActivity.TAG;
        Log.e("Error.Response", volleyError.toString());
    }
}
