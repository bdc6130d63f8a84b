package app.camera;

import android.view.View;

import app.common.SingleClickListener;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class ModeTwoClickListener extends SingleClickListener {
    public final CameraFragment fragment;

    public ModeTwoClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        // Tint and mode are both set to 2; drawerRight.c() then runs, as for every mode choice.
        cameraFragment.setBottomBarTint(2);
        CameraFragment cameraFragment2 = this.fragment;
        cameraFragment2.pendingMenuAction = 2;
        this.fragment.getBinding().drawerRight.close();
    }
}
