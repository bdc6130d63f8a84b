package app.camera;

import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.drawerlayout.widget.DrawerLayout;

import app.image.UiUtilsKt;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class CameraAdDismissCallback extends FullScreenContentCallback {
    public final CameraFragment fragment;

    public CameraAdDismissCallback(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cancels interstitialTimeout and re-enables every view under drawerLayout. The failed-load
        // path in InterstitialAdLoadCallback does the same.
        this.fragment.removeCallbacks(this.fragment.interstitialTimeout);
        DrawerLayout drawerLayout = this.fragment.getBinding().drawerLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(drawerLayout, "binding.root");
        UiUtilsKt.setEnabledRecursive(drawerLayout, true);
        // The stamp screen that waited for the ad opens now.
        this.fragment.runPendingAction(this.fragment.pendingAction);
    }
}
