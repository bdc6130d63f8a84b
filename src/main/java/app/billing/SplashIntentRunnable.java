/*
 * Work meant to be posted that moves on from the splash screen to activity.pendingIntent. It does
 * nothing while that intent is still null.
 */
package app.billing;

import android.content.Intent;

import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

public final class SplashIntentRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashIntentRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = activity.pendingIntent;
        if (intent != null) {
            activity.launchIntent(intent);
        }
    }
    
}
