package app.camera;

import android.view.View;

import app.common.SingleClickListener;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class ProMenuClickListener extends SingleClickListener {
    public final CameraFragment fragment;

    public ProMenuClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        // Unlike the other entries, no highlight is set; only pendingMenuAction is set and the
        // drawer closed.
        this.fragment.pendingMenuAction = 5;
        this.fragment.getBinding().drawerRight.close();
    }
}
