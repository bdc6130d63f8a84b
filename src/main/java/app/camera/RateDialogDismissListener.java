/*
 * Runs whenever the rating dialog is dismissed, by any route, and calls setBottomBarTint(0) on the
 * CameraFragment.
 */
package app.camera;

import android.content.DialogInterface;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class RateDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CameraFragment fragment;

    public RateDialogDismissListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        CameraFragment cameraFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        cameraFragment.setBottomBarTint(0);
    }
}
