/*
 * Click listener with an empty onClick; the AlertDialog's own button handling still closes the
 * dialog.
 */
package app.requests;

import android.content.DialogInterface;

final public class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
