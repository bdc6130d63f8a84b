/*
 * Drawer entry for the privacy policy: records pendingMenuAction 4 and sets bottom-bar tint 4,
 * then closes the drawer.
 */
package app.camera;

import android.view.View;

import app.common.SingleClickListener;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class PrivacyPolicyMenuClickListener extends SingleClickListener {
    public final CameraFragment fragment;

    public PrivacyPolicyMenuClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        // Both values are set before close(), so they are already in place when the drawer starts
        // closing.
        cameraFragment.pendingMenuAction = 4;
        cameraFragment.setBottomBarTint(4);
        this.fragment.getBinding().drawerRight.close();
    }
}
