/*
 * Dialog button handler that dismisses the dialog it belongs to, whichever button was pressed.
 */
package app.billing;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                // Only kinds other than 0 check dialog for null first, so a null dialog fails here
                // with an exception rather than inside dismiss.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            }
        }
    }

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }
}
