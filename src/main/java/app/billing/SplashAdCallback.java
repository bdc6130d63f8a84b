package app.billing;

import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import ads.ScreenContentCallback;

public final class SplashAdCallback extends ScreenContentCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    /**
     * Once the ad closes, the splash goes on to the pending intent.
     */
    @Override
    public final void onDismissed() {
        SplashActivity splashActivity = activity;
        splashActivity.adShown = false;
        splashActivity.launchIntent(splashActivity.pendingIntent);
    }

    @Override
    public final void onShown() {
        activity.adShown = true;
    }
}
