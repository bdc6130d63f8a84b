/*
 * Dialog click listener with an empty onClick, for buttons that need no action of their own beyond
 * whatever the dialog does itself.
 */
package app.camera;

import android.content.DialogInterface;

public final class CameraDialogNoOpListener implements DialogInterface.OnClickListener {
    public CameraDialogNoOpListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
