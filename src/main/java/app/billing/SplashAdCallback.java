package app.billing;

import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashAdCallback extends FullScreenContentCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    /**
     * Once the ad closes, the splash goes on to the pending intent.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        SplashActivity splashActivity = activity;
        splashActivity.adShown = false;
        splashActivity.launchIntent(splashActivity.pendingIntent);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        activity.adShown = true;
    }
}
