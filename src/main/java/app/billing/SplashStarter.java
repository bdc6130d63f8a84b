/*
 * Wraps a call to showAdThenStart on the given SplashActivity in a Runnable, so it can run
 * wherever a Runnable is accepted.
 */
package app.billing;

import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

public final class SplashStarter implements Runnable {
    public final SplashActivity activity;

    public SplashStarter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showAdThenStart();
    }
}
