package app.billing;

import android.content.Intent;

import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashIntentRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashIntentRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    /**
     * Opens the activity's pending intent. When none is set, nothing happens.
     */
    @Override
    public final void run() {
        SplashActivity splashActivity = activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intent intent = splashActivity.pendingIntent;
        if (intent != null) {
            splashActivity.launchIntent(intent);
        }
    }
    
}
