package app.camera;

import android.view.View;

import app.common.SingleClickListener;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class ModeThreeClickListener extends SingleClickListener {
    public final CameraFragment fragment;

    public ModeThreeClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        // Sets tint and mode to 3, then calls drawerRight.c() as the other mode listeners do.
        cameraFragment.setBottomBarTint(3);
        CameraFragment cameraFragment2 = this.fragment;
        cameraFragment2.pendingMenuAction = 3;
        this.fragment.getBinding().drawerRight.close();
    }
}
