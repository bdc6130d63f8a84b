/*
 * Keeps one app-open ad cached and shows it when the app process comes back to the foreground. The
 * constructor hooks the object into two places. The application's activity callbacks keep
 * currentActivity pointing at the last started or resumed activity. The process lifecycle's
 * ON_START runs onStart, which either asks loadAd for a fresh ad or, when a valid one is cached,
 * shows it over currentActivity. The show is skipped when the splash screen is current, the stored
 * has_pro flag is true, a permission is missing, or the static gallery gate says no. loadAd needs
 * currentActivity to be set, because it reads the ad unit id from it.
 */
package com.caldetor.datetimelocationproof.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.image.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.caldetor.datetimelocationproof.CaldeTorApp;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * The cached ad; set only by a successful load and null until the first one arrives.
     */
    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public CaldeTorApp application;

    /**
     * Wall-clock milliseconds of the last successful load, the start of the four-hour window in
     * isAdAvailable.
     */
    public long loadTime;
    public ArrayList<String> permissions;
    /**
     * Set on every activity start and resume; any activity's destruction sets it to null until the
     * next start or resume.
     */
    public Activity currentActivity;


    public AppOpenManager(CaldeTorApp myApplication) {
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");

        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.permissions = new ArrayList();
    }

    /**
     * Returns at once while a cached ad is still inside its window. Otherwise it requests a
     * portrait ad with the application as context, and the ad arrives later through the callback
     * rather than as a return value.
     */
    public final void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd loadedAd) {
                Log.e("TAG", "onAdLoaded:");

                // Saves the ad with its load time but does not show it; showing waits for the next
                // ON_START.
                AppOpenManager.this.appOpenAd = loadedAd;
                AppOpenManager.this.loadTime = new Date().getTime();
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // Failure only logs, so appOpenAd and loadTime keep their old values and the next
                // ON_START that finds no valid ad requests again.
                StringBuilder builder = new StringBuilder("onAdFailedToLoad: ");
                builder.append(loadAdError.getMessage());
                Log.e("TAG", builder.toString());
            }
        };
        AppOpenAd.AppOpenAdLoadCallback callback = this.loadCallback;
        if (callback != null) {
            Context context = this.currentActivity;
            // Throws if no activity is current, for example after the last one was destroyed.
            Intrinsics.checkNotNull(context);
            // ad unit id
            String string = context.getString(R.string.open_app_ad);
            AppOpenAd.load(this.application, string, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, callback);
        }
    }


    // An ad counts as available for four hours after it was loaded
    public final boolean isAdAvailable() {
        // The comparison is strict: an ad loaded 14,399,999 ms ago counts, but one loaded exactly
        // 14,400,000 ms ago does not.
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // With isShowingAd true and a valid ad cached, loadAd returns at once, so that start does
        // nothing.
        if (isShowingAd || !isAdAvailable()) {

            loadAd();
        } else {

            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);

            PreferenceHelper.PreferenceHelperFactory companion = PreferenceHelper.factory;
            Context applicationContext = this.application.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "myApplication.applicationContext");
            // Read fresh from preferences on each start, so a change to has_pro takes effect on
            // the next foregrounding.
            boolean hasPro = companion.getInstance(applicationContext).getBoolean("has_pro", false);

            // While the splash screen is current, the cached ad is neither shown nor replaced.
            if (!(this.currentActivity instanceof SplashActivity)) {
                // When galleryOpened is set, the ad shows only if galleryOpenCount is 2, and galleryOpenCount is then set to
                // 0, so the next show needs it to be 2 again.
                if (galleryOpened) {
                    if (galleryOpenCount == 2 && !hasPro && hasPermissions()) {
                        AppOpenAd ad = this.appOpenAd;
                        if (ad != null) {
                            // The content callback is attached before show so the ad's full-screen
                            // events reach AppOpenAdCallback.
                            ad.setFullScreenContentCallback(appOpenAdCallback);
                        }
                        Activity activity = this.currentActivity;
                        if (activity != null) {
                            AppOpenAd adToShow = this.appOpenAd;
                            if (adToShow != null) {
                                adToShow.show(activity);
                            }
                        }
                        // Reset only once that gate passes; any other count leaves the ad cached
                        // for a later start.
                        galleryOpenCount = 0;
                    }
                } else if (!hasPro && hasPermissions()) {
                    AppOpenAd ad = this.appOpenAd;
                    if (ad != null) {
                        ad.setFullScreenContentCallback(appOpenAdCallback);
                    }
                    Activity activity2 = this.currentActivity;
                    if (activity2 != null) {
                        AppOpenAd adToShow = this.appOpenAd;
                        if (adToShow != null) {
                            adToShow.show(activity2);
                        }
                    }

                }
            }
        }
    }

    // True only when the current activity holds every permission needed on this API level
    public final boolean hasPermissions() {
        // Starts empty every time, so repeated checks never stack duplicate entries.
        this.permissions = new ArrayList<>();
        int i = Build.VERSION.SDK_INT;
        // Camera, audio and both location permissions are checked on every level. API 33 and up
        // adds the two media read permissions, 30 to 32 adds media location and external read, and
        // below 30 adds external read and write.
        if (i >= 33) {
            this.permissions.addAll(Arrays.asList(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}));
        } else if (30 <= i && i < 33) {
            this.permissions.addAll(Arrays.asList(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_MEDIA_LOCATION", "android.permission.READ_EXTERNAL_STORAGE"}));
        } else {
            this.permissions.addAll(Arrays.asList(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}));
        }
        int size = this.permissions.size();
        for (int i2 = 0; i2 < size; i2++) {
            Activity activity = this.currentActivity;
            // A null activity counts as a missing permission, so no ad shows while no activity is
            // current.
            if (!(activity != null && ContextCompat.checkSelfPermission(activity, this.permissions.get(i2)) == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Resume as well as start sets it, so the most recently shown activity hosts the ad.
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Static, so it is shared across instances; when true, onStart loads instead of showing.
     */
    public static boolean isShowingAd = false;

    /**
     * Set once the user has opened the last photo or video in the gallery viewer; the number of such
     * opens since the last app-open ad.
     */
    public static boolean galleryOpened;
    /**
     * Compared with 2 in onStart and set back to 0 once that gate passes.
     */
    public static int galleryOpenCount;
}
