package app.camera;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.nativeview.LoadingHelper;
import app.image.UiUtilsKt;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class InterstitialAdLoadCallback extends d5.b_2 {
    public final CameraFragment fragment;

    public InterstitialAdLoadCallback(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void a(u4.l_2 loadAdError) {
        StringBuilder message = android.support.v4.media.b_2.b("onAdFailedToLoad: ");
        message.append(loadAdError.b);
        Log.e("TAG", message.toString());
        LoadingHelper.ProgressDialogHelper.dismiss();
        this.fragment.rewardedAd = null;
        CameraFragment cameraFragment = this.fragment;
        cameraFragment.removeCallbacks(cameraFragment.hideDummyAction);
        DrawerLayout drawerLayout = this.fragment.getBinding().drawerLayout;
        gb.j_2.d("binding.root", drawerLayout);
        UiUtilsKt.setEnabledRecursive(drawerLayout, true);
    }

    @Override
    public final void b(Object obj) {
        d5.a_2 interstitialAd = (d5.a_2) obj;
        this.fragment.rewardedAd = interstitialAd;
        // The dismiss callback is attached before the ad is shown, so closing the ad re-enables
        // the UI.
        interstitialAd.b(new CameraAdDismissCallback(this.fragment));
        Log.e("TAG", "onAdLoaded: ");
        CameraFragment cameraFragment = this.fragment;
        // The 6000 ms CameraDrawerOpenRunnable fallback runs only when rewardedAd is null at this
        // point.
        if (cameraFragment.rewardedAd != null) {
            LoadingHelper.ProgressDialogHelper.dismiss();
            d5.a_2 interstitialAd2 = cameraFragment.rewardedAd;
            if (interstitialAd2 != null) {
                interstitialAd2.d(cameraFragment.requireActivity());
                return;
            }
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new CameraDrawerOpenRunnable(cameraFragment), 6000L);
    }
}
