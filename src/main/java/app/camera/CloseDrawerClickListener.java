package app.camera;

import android.view.View;

import app.common.SingleClickListener;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

/**
 * A click on the drawer outside its entries: clears the highlight and closes the drawer, leaving
 * pendingMenuAction unchanged.
 */
public final class CloseDrawerClickListener extends SingleClickListener {
    public final CameraFragment cameraFragment;

    public CloseDrawerClickListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        cameraFragment.setBottomBarTint(0);
        this.cameraFragment.getBinding().drawerRight.close();
    }
}
