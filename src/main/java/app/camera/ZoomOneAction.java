package app.camera;

import android.view.View;

import app.common.SingleClickListener;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

/**
 * Sets bottom bar tint index 1, stores zoomLevel 1, then closes the right drawer.
 */
public final class ZoomOneAction extends SingleClickListener {
    public final CameraFragment cameraFragment;

    public ZoomOneAction(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        CameraFragment cameraFragment = this.cameraFragment;
        cameraFragment.setBottomBarTint(1);
        CameraFragment cameraFragment2 = this.cameraFragment;
        cameraFragment2.pendingMenuAction = 1;
        cameraFragment2.getBinding().drawerRight.close();
    }
}
