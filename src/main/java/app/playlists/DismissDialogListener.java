/*
 * Click handler that closes whichever dialog it is attached to, whatever button was pressed.
 */
package app.playlists;

import android.content.DialogInterface;

import com.quavitro.azrock.playlists.PlaylistActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * One shared stateless instance serves every dialog, so no per-dialog object is needed.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = PlaylistActivity.TAG;
        dialogInterface.dismiss();
    }
}
