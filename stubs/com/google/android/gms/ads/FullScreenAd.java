// Stand-in for Google Mobile Ads (a remote ad service): a full-screen ad that always loads, and whose
// show() reports it shown, then dismissed (posted to the main thread), as when the user closes it at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static <T extends FullScreenAd> void deliver(Context context, T ad, AdLoadCallback<T> loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback shownTo = callback;
        if (shownTo == null) {
            return;
        }
        shownTo.onAdShowedFullScreenContent();
        shownTo.onAdImpression();
        new Handler(Looper.getMainLooper()).post(shownTo::onAdDismissedFullScreenContent);
    }
}
