/*
 * Gives the neutral button of a playlist AlertDialog the accent text colour as the dialog is
 * shown.
 */
package app.playlists;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.quavitro.azrock.R;
import com.quavitro.azrock.playlists.PlaylistActivity;

final public class PlaylistNegativeColorListener implements DialogInterface.OnShowListener {
    public final PlaylistActivity activity;
    public final AlertDialog dialog;

    public PlaylistNegativeColorListener(PlaylistActivity playlistActivity, AlertDialog playlistAlertDialog) {
        activity = playlistActivity;
        dialog = playlistAlertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PlaylistActivity playlistActivity = activity;
        // The button is looked up in onShow because the dialog builds its buttons on showing. The
        // stored dialog, not the callback argument, is queried, and a dialog without a neutral
        // button would make setTextColor run on null.
        Button button = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        int accentColor = R.color.azrock_color_accent;
        button.setTextColor(playlistActivity.getResources().getColor(accentColor));
    }
}
