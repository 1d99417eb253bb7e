package app.player;

import com.android.volley.VolleyError;

public final class SilentErrorListener implements c.a.b.l.a_2 {
    public static final SilentErrorListener instance = new SilentErrorListener();

    @Override
    public final void a(VolleyError error) {
        // Errors are ignored. Reading defaultIndex has no other effect.
        int i = RecentFragment.defaultIndex;
    }
}
