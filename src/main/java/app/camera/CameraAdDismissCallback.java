package app.camera;

import androidx.drawerlayout.widget.DrawerLayout;

import app.image.UiUtilsKt;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class CameraAdDismissCallback extends u4.k_2 {
    public final CameraFragment fragment;

    public CameraAdDismissCallback(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void a() {
        // Cancels hideDummyAction and re-enables every view under drawerLayout. The failed-load
        // path in InterstitialAdLoadCallback does the same.
        this.fragment.removeCallbacks(this.fragment.hideDummyAction);
        DrawerLayout drawerLayout = this.fragment.getBinding().drawerLayout;
        gb.j_2.d("binding.root", drawerLayout);
        UiUtilsKt.setEnabledRecursive(drawerLayout, true);
    }
}
