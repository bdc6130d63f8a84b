/*
 * Reacts to the loading of the splash interstitial. On failure it clears the ad and goes straight
 * to the pending intent. On success it stores the ad and attaches SplashAdCallback, so that
 * dismissing the ad continues navigation. It then shows the ad unless the activity is destroyed,
 * and cancels freeRunnable on the activity's handler.
 */
package app.billing;

import android.os.Handler;


import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SplashLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public SplashLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.adShown = false;
        activity.interstitialAd = null;
        activity.launchIntent(activity.pendingIntent);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new SplashAdCallback(activity));
        if (!activity.isDestroyed()) {
            activity.showAdThenStart();
        }
        Handler handler = activity.handler;
        if (handler != null) {
            // Removing freeRunnable stops the handler from running it later, now that the loaded
            // ad drives navigation.
            handler.removeCallbacks(activity.freeRunnable);
        }
    }

}
