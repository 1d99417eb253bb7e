/*
 * Tints both the neutral and the positive buttons of a playlist AlertDialog with the accent colour
 * when the dialog is shown.
 */
package app.playlists;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.quavitro.azrock.R;
import com.quavitro.azrock.playlists.PlaylistActivity;

final public class PlaylistDialogShowListener implements DialogInterface.OnShowListener {
    public final PlaylistActivity activity;
    public final AlertDialog dialog;

    public PlaylistDialogShowListener(PlaylistActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        PlaylistActivity activity = this.activity;
        // Buttons exist only once the dialog is shown, so they are looked up here. The dialog
        // given to the constructor is used, and it must carry both a neutral and a positive
        // button.
        Button button = this.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        int accentColor = R.color.azrock_color_accent;
        button.setTextColor(activity.getResources().getColor(accentColor));
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.activity.getResources().getColor(accentColor));
    }
}
