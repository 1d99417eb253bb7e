/*
 * Colours the NO and YES buttons of the song request confirmation dialog with the accent colour
 * once it is shown.
 */
package app.requests;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.quavitro.azrock.R;
import com.quavitro.azrock.requests.SongRequestsActivity;

final public class SongRequestDialogShowListener implements DialogInterface.OnShowListener {
    public final SongRequestsActivity activity;
    public final AlertDialog dialog;

    public SongRequestDialogShowListener(SongRequestsActivity songRequestsActivity, AlertDialog dialog) {
        activity = songRequestsActivity;
        this.dialog = dialog;
    }



    @Override
    public final void onShow(DialogInterface dialogInterface) {

        SongRequestsActivity songRequestsActivity = activity;
        // Buttons can only be fetched after the dialog is shown. negative holds the neutral
        // button, which SongItemClickListener labels NO.
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        int accentColor = R.color.azrock_color_accent;
        negative.setTextColor(songRequestsActivity.getResources().getColor(accentColor));
        // The positive button is the YES button, and it must exist or setTextColor is called on
        // null.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(accentColor));
    }
}
