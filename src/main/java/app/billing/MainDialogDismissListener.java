/*
 * Dismisses the dialog it is attached to, ignoring which button was pressed.
 */
package app.billing;

import android.content.DialogInterface;

public final class MainDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
