/*
 * Does nothing on click, but the AlertDialog still closes itself when its button is pressed.
 */
package app.billing;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
