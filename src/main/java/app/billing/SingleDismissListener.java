/*
 * Dismisses the dialog whose button was clicked.
 */
package app.billing;

import android.content.DialogInterface;

public final class SingleDismissListener implements DialogInterface.OnClickListener {
    public final int kind;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches do the same dismiss, so kind has no effect on what happens.
        switch (kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }

    public SingleDismissListener(int kind) {
        this.kind = kind;
    }
}
