package app.camera;

import android.view.View;

import app.common.SingleClickListener;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

/**
 * The drawer's "more apps" entry: highlights it and keeps it as pendingMenuAction 1, then closes the
 * drawer; DrawerMenuListener opens the screen once the drawer is closed.
 */
public final class MoreAppsMenuClickListener extends SingleClickListener {
    public final CameraFragment cameraFragment;

    public MoreAppsMenuClickListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        CameraFragment cameraFragment = this.cameraFragment;
        cameraFragment.setBottomBarTint(1);
        cameraFragment.pendingMenuAction = 1;
        cameraFragment.getBinding().drawerRight.close();
    }
}
