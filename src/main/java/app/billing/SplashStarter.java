package app.billing;

import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each run calls showAdThenStart on the splash activity given at construction.
 */
public final class SplashStarter implements Runnable {
    public final SplashActivity activity;

    public SplashStarter(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        splashActivity.showAdThenStart();
    }
}
