package app.image;

import com.caldetor.datetimelocationproof.utils.AppOpenManager;

public final class AppOpenAdCallback extends u4.k_2 {
    public final AppOpenManager manager;
    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    // Ad dismissed: drop it and load the next one
    @Override
    public final void a() {
        // The dismissed ad is dropped and the showing flag cleared before loadAd starts the next
        // request.
        AppOpenManager appOpenManager = manager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowingOnScreen = false;
        appOpenManager.loadAd();
    }

    @Override
    public final void b(u4.a_2 adError) {

    }

    // Ad shown
    @Override
    public final void c() {
        AppOpenManager.isAdShowingOnScreen = true;
    }
}
