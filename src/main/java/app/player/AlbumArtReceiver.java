/*
 * Broadcast receiver bound to one PlayerFragment. When an intent carries an ALBUM_ART extra, it
 * tells the fragment to redraw its background art. Intents without that extra are ignored.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlbumArtReceiver extends BroadcastReceiver {
    public final PlayerFragment fragment;

    public AlbumArtReceiver(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("ALBUM_ART")) {
            PlayerFragment fragment = this.fragment;
            int i = PlayerFragment.INITIAL_FLAG;
            fragment.showBackgroundArt();
        }
    }
}
