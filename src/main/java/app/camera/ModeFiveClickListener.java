package app.camera;

import android.view.View;

import app.common.SingleClickListener;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class ModeFiveClickListener extends SingleClickListener {
    public final CameraFragment fragment;

    public ModeFiveClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        // Unlike modes 2 to 4, no bottom bar tint is set; only the mode is changed and
        // drawerRight.c() called.
        this.fragment.pendingMenuAction = 5;
        this.fragment.getBinding().drawerRight.close();
    }
}
