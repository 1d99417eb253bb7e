/*
 * Click handler that closes the dialog it is attached to, with the button index ignored.
 */
package app.playlists;

import android.content.DialogInterface;

import com.quavitro.azrock.playlists.PlaylistActivity;

public final class LogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Shared stateless instance; one object serves every dialog it is set on.
     */
    public static final LogDismissListener INSTANCE = new LogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = PlaylistActivity.TAG;
        dialogInterface.dismiss();
    }
}
