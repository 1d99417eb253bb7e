/*
 * Colours the neutral button of a playlist AlertDialog with the accent colour once the dialog
 * appears.
 */
package app.playlists;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.quavitro.azrock.R;
import com.quavitro.azrock.playlists.PlaylistActivity;

final public class PlaylistCancelDialogShowListener implements DialogInterface.OnShowListener {
    public final PlaylistActivity activity;
    public final AlertDialog dialog;

    public PlaylistCancelDialogShowListener(PlaylistActivity playlistActivity, AlertDialog dialog) {
        this.activity = playlistActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The button is fetched in onShow because an AlertDialog creates its buttons only when it
        // is shown. The dialog given to the constructor is queried, not the callback argument, and
        // it must have a neutral button or setTextColor is called on null.
        Button button = this.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        PlaylistActivity playlistActivity = this.activity;
        int accentColor = R.color.azrock_color_accent;
        button.setTextColor(playlistActivity.getResources().getColor(accentColor));
    }
}
