/*
 * Click listener whose onClick does nothing; the AlertDialog still closes through its default
 * button handling.
 */
package app.requests;

import android.content.DialogInterface;

final public class EmptyClickListener implements DialogInterface.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
