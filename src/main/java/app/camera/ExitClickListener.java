/*
 * Dialog button handler that dismisses the dialog and then finishes the fragment's host activity,
 * whichever button index was pressed.
 */
package app.camera;

import android.content.DialogInterface;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class ExitClickListener implements DialogInterface.OnClickListener {

    public final CameraFragment fragment;

    public ExitClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // requireActivity throws if the fragment is no longer attached.
        fragment.requireActivity().finish();
    }
}
