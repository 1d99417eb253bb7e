/*
 * Dismisses the dialog whose button was clicked, whichever button it was; INSTANCE is shared
 * because the listener keeps no state.
 */
package app.playlists;

import android.content.DialogInterface;

final public class PlaylistDismissClickListener implements DialogInterface.OnClickListener {
    public static final PlaylistDismissClickListener INSTANCE = new PlaylistDismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
