/*
 * Handles the full-screen lifecycle of an AppOpenManager ad through the static isShowingAd flag,
 * which showing sets and dismissal clears. Dismissal also empties the manager's appOpenAd and
 * calls loadAd to fetch the next ad. A failed show changes no state.
 */
package app.image;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.caldetor.datetimelocationproof.utils.AppOpenManager;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;
    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    // Ad dismissed: drop it and load the next one
    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = manager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    // Ad shown
    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
