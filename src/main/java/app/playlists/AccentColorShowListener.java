/*
 * Recolors the neutral button of an alert dialog with the app's accent color at the moment the
 * dialog appears. The activity supplies the resources and the dialog supplies the button; both are
 * fixed at construction.
 */
package app.playlists;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quavitro.azrock.R;
import com.quavitro.azrock.playlists.PlaylistActivity;

import java.util.Objects;

public final class AccentColorShowListener implements DialogInterface.OnShowListener {
    public final PlaylistActivity activity;
    public final AlertDialog dialog;

    public AccentColorShowListener(PlaylistActivity playlistActivity, AlertDialog alertDialog) {
        this.activity = playlistActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AppCompatActivity hostActivity = this.activity;
        AlertDialog shownDialog = this.dialog;
        Objects.requireNonNull(hostActivity);
        // Runs from the show callback because AlertDialog creates its buttons only when the dialog
        // is shown; only the neutral button is recolored.
        shownDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(hostActivity.getResources().getColor(R.color.azrock_color_accent));
    }
}
