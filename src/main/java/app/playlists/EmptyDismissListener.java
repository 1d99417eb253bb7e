/*
 * Click handler that leaves the dialog and the pressed button untouched; a single shared instance
 * serves every caller.
 */
package app.playlists;

import android.content.DialogInterface;

import com.quavitro.azrock.playlists.PlaylistActivity;

public final class EmptyDismissListener implements DialogInterface.OnClickListener {
    public static final EmptyDismissListener INSTANCE = new EmptyDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = PlaylistActivity.TAG;
    }
}
