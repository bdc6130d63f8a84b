package app.camera;

import android.view.View;

import app.common.SingleClickListener;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

/**
 * Sets bottom bar tint index 0 and closes the right drawer. Unlike ZoomOneAction, it leaves
 * zoomLevel unchanged.
 */
public final class ZoomResetAction extends SingleClickListener {
    public final CameraFragment cameraFragment;

    public ZoomResetAction(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        CameraFragment cameraFragment = this.cameraFragment;
        cameraFragment.setBottomBarTint(0);
        this.cameraFragment.getBinding().drawerRight.close();
    }
}
