/*
 * Tracks whether the splash interstitial is on screen through activity.adShown. When the user
 * dismisses the ad, it continues to the activity's pending intent through launchIntent.
 */
package app.billing;

import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashAdCallback extends FullScreenContentCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.adShown = false;
        activity.launchIntent(activity.pendingIntent);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        activity.adShown = true;
    }
}
