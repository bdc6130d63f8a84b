package app.billing;

import android.os.Handler;

import androidx.emoji2.text.IndexedRunnable;

import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import ads.LoadError;
import interstitial.FullScreenAd;
import interstitial.LoadCallback;

public final class SplashLoadCallback extends LoadCallback {
    public final SplashActivity activity;

    public SplashLoadCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    /**
     * A failed load clears the ad and goes straight on to the pending intent, so the splash does
     * not wait.
     */
    @Override
    public final void onFailed(LoadError loadAdError) {
        SplashActivity splashActivity = activity;
        splashActivity.adShown = false;
        splashActivity.interstitialAd = null;
        splashActivity.launchIntent(splashActivity.pendingIntent);
    }

    @Override
    public final void onLoaded(Object loadedAd) {
        FullScreenAd interstitialAd = (FullScreenAd) loadedAd;
        SplashActivity splashActivity = activity;
        splashActivity.interstitialAd = interstitialAd;
        // The content callback is set before showing, so closing the ad continues the launch.
        interstitialAd.setContentCallback(new SplashAdCallback(splashActivity));
        // A destroyed activity keeps the loaded ad but never shows it.
        if (!splashActivity.isDestroyed()) {
            splashActivity.showAdThenStart();
        }
        Handler handler = splashActivity.handler;
        if (handler != null) {
            handler.removeCallbacks(new IndexedRunnable(1, splashActivity));
        }
    }

}
