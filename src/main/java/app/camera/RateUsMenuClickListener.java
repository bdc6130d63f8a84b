package app.camera;

import android.view.View;

import app.common.SingleClickListener;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class RateUsMenuClickListener extends SingleClickListener {
    public final CameraFragment fragment;

    public RateUsMenuClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        // Highlight and pendingMenuAction are both set to 2; the drawer then closes, as for every
        // entry.
        cameraFragment.setBottomBarTint(2);
        cameraFragment.pendingMenuAction = 2;
        this.fragment.getBinding().drawerRight.close();
    }
}
