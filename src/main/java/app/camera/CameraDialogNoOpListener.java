package app.camera;

import android.content.DialogInterface;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

/**
 * Accepts any button index and does nothing.
 */
public final class CameraDialogNoOpListener implements DialogInterface.OnClickListener {
    public CameraDialogNoOpListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int unusedConstant = CameraFragment.UNUSED_CONSTANT;
    }
}
