/*
 * Dismisses the dialog on any button click; SongItemClickListener uses it as the NO button of the
 * song request confirmation.
 */
package app.requests;

import android.content.DialogInterface;

final public class SongDismissClickListener implements DialogInterface.OnClickListener{
         public static final SongDismissClickListener INSTANCE = new SongDismissClickListener();


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

}
