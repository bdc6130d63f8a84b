/*
 * Dismiss listener for a dialog on the camera screen whose outcome depends on the fragment's
 * finishOnDismiss flag, read when the dismiss happens.
 */
package app.camera;

import android.app.Activity;
import android.content.DialogInterface;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class ExitDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CameraFragment cameraFragment;

    public ExitDialogDismissListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // When the flag is set, the hosting activity is finished, and a detached fragment with no
        // activity does nothing. Otherwise fullscreen is restored and loadNativeAd is called.
        if (cameraFragment.finishOnDismiss) {
            Activity activity = cameraFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            cameraFragment.setFullscreen();
            cameraFragment.loadNativeAd();
        }
    }
}
