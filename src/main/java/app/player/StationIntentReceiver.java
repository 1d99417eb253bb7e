/*
 * Broadcast receiver bound to one PlayerFragment. It forwards any intent carrying a STATION extra
 * to the fragment's handleIntent and ignores intents without that extra.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StationIntentReceiver extends BroadcastReceiver {
    public final PlayerFragment fragment;

    public StationIntentReceiver(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("STATION")) {
            PlayerFragment fragment = this.fragment;
            int i = PlayerFragment.INITIAL_FLAG;
            fragment.handleIntent(intent);
        }
    }
}
