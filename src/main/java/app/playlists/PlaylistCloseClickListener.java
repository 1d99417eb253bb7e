/*
 * Click listener that simply dismisses whichever dialog it is attached to; the single shared
 * INSTANCE holds no state.
 */
package app.playlists;

import android.content.DialogInterface;

final public class PlaylistCloseClickListener implements DialogInterface.OnClickListener{
    public static final PlaylistCloseClickListener INSTANCE = new PlaylistCloseClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
