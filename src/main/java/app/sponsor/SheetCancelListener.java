/*
 * Dialog cancel callback that stores the MainActivity given at construction; cancelling the dialog
 * it is attached to runs no code.
 */
package app.sponsor;

import android.content.DialogInterface;

import com.quavitro.azrock.MainActivity;

public final class SheetCancelListener implements DialogInterface.OnCancelListener {

    public final MainActivity activity;

    public SheetCancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Nothing to do when the sheet is cancelled
    }
}
