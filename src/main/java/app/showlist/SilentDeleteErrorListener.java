package app.showlist;

import c.a.b.l;

import com.android.volley.VolleyError;
import com.quavitro.azrock.shows.ShowlistActivity;

public final class SilentDeleteErrorListener implements l.a_2 {
    public static final SilentDeleteErrorListener instance = new SilentDeleteErrorListener();

    @Override
    public void a(VolleyError error){
        // The error itself is ignored
        int errorCode = ShowlistActivity.errorCode;
    }
}
