/*
 * Runnable that closes the loading indicator, carries out the camera fragment's pendingAction,
 * then re-enables the whole drawer layout view tree.
 */
package app.camera;

import androidx.drawerlayout.widget.DrawerLayout;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import kotlin.jvm.internal.Intrinsics;
import app.image.UiUtilsKt;
import loading.LoadingHelper;

public final class InterstitialTimeoutRunnable implements Runnable {
    public final CameraFragment cameraFragment;

    public InterstitialTimeoutRunnable(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final void run() {
        LoadingHelper.dismiss();
        // pendingAction is read when run fires, so whatever value the fragment holds at that
        // moment is the one carried out.
        cameraFragment.runPendingAction(cameraFragment.pendingAction);
        DrawerLayout drawerLayout = cameraFragment.getBinding().drawerLayout;
        Intrinsics.checkNotNullExpressionValue(drawerLayout, "binding.root");
        // Passing true re-enables every view under the drawer layout, and this is done only after
        // the action has run.
        UiUtilsKt.setEnabledRecursive(drawerLayout, true);
    }
}
