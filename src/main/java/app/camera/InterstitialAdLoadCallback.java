/*
 * Handles the result of loading an interstitial ad for CameraFragment. On failure it logs,
 * dismisses LoadingHelper, clears interstitialAd, cancels interstitialTimeout, re-enables the
 * drawer views and runs pendingAction. On success it stores the ad, attaches
 * CameraAdDismissCallback so closing the ad does the same restore, dismisses the loading indicator
 * and shows the ad.
 */
package app.camera;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.drawerlayout.widget.DrawerLayout;

import loading.LoadingHelper;
import app.image.UiUtilsKt;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class InterstitialAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final CameraFragment fragment;

    public InterstitialAdLoadCallback(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        StringBuilder message = new StringBuilder("onAdFailedToLoad: ");
        message.append(loadAdError.getMessage());
        Log.e("TAG", message.toString());
        LoadingHelper.dismiss();
        this.fragment.interstitialAd = null;
        CameraFragment cameraFragment = this.fragment;
        cameraFragment.removeCallbacks(cameraFragment.interstitialTimeout);
        DrawerLayout drawerLayout = this.fragment.getBinding().drawerLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(drawerLayout, "binding.root");
        UiUtilsKt.setEnabledRecursive(drawerLayout, true);
        // Without an ad the stamp screen opens at once.
        cameraFragment.runPendingAction(cameraFragment.pendingAction);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.fragment.interstitialAd = interstitialAd;
        // The content callback is attached before show() so that dismissing the ad cancels the
        // timeout and runs pendingAction.
        interstitialAd.setFullScreenContentCallback(new CameraAdDismissCallback(this.fragment));
        Log.e("TAG", "onAdLoaded: ");
        CameraFragment cameraFragment = this.fragment;
        // The 6000 ms InterstitialTimeoutRunnable fallback runs only when interstitialAd is null at this
        // point.
        if (cameraFragment.interstitialAd != null) {
            // The loading indicator stays up until the ad is about to be shown.
            LoadingHelper.dismiss();
            InterstitialAd ad = cameraFragment.interstitialAd;
            if (ad != null) {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                ad.show(cameraFragment.requireActivity());
                return;
            }
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new InterstitialTimeoutRunnable(cameraFragment), 6000L);
    }
}
