package app.camera;

import android.view.View;

import app.common.SingleClickListener;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class ShareMenuClickListener extends SingleClickListener {
    public final CameraFragment fragment;

    public ShareMenuClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        // Highlights entry 3 and keeps it as pendingMenuAction, then closes the drawer as the other
        // entries do.
        cameraFragment.setBottomBarTint(3);
        cameraFragment.pendingMenuAction = 3;
        this.fragment.getBinding().drawerRight.close();
    }
}
