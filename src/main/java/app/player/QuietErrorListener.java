package app.player;

import com.android.volley.VolleyError;

public final class QuietErrorListener implements c.a.b.l.a_2 {
    public static final QuietErrorListener instance = new QuietErrorListener();

    @Override
    public final void a(VolleyError error) {
        // Errors are ignored. Reading defaultIndex has no other effect.
        int i = RecentFragment.defaultIndex;
    }
}
