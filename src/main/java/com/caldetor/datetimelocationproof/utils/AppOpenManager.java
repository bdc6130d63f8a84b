package com.caldetor.datetimelocationproof.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.activity.r_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.image.AppOpenAdCallback;

import app.ads.nativeview.dn;
import app.ads.nativeview.eq;
import app.ads.nativeview.fq;
import app.ads.nativeview.nn;
import app.ads.nativeview.oi;
import app.ads.nativeview.qo;
import app.ads.nativeview.t00;
import app.ads.nativeview.tn;
import app.ads.nativeview.vn;

import c5.g1;

import com.google.android.gms.internal.ads.zzbfi;
import com.google.android.gms.internal.ads.zzbfo;
import com.onesignal.h1_2;
import com.caldetor.datetimelocationproof.CaldeTorApp;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import gb.j_2;

import java.util.ArrayList;
import java.util.Date;

import r5.g_2;

import u4.l_2;

/**
 * Listens to activity callbacks to track the front activity, and to the process lifecycle to react
 * each time the app as a whole comes to the foreground.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public w4.a_2 appOpenAd;
    public w4.a_2.a_3 loadCallback;
    public CaldeTorApp application;

    public long loadTime;
    public ArrayList<String> permissions;
    public Activity currentActivity;


    /**
     * Registration happens here, so a second instance would register again and both would react to
     * every start.
     */
    public AppOpenManager(CaldeTorApp myApplication) {
        j_2.e("myApplication", myApplication);

        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.z;
        ProcessLifecycleOwner.z.w.a(this);
        this.permissions = new ArrayList();
    }

    /**
     * Returns early while a fresh ad is held, so at most one loaded ad is kept. A failed load
     * leaves appOpenAd as it was, and nothing retries until the next onStart.
     */
    public final void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        this.loadCallback = new w4.a_2.a_3() {
            @Override
            public final void b(Object ad) {
                w4.a_2 loadedAd = (w4.a_2) ad;
                Log.e("TAG", "onAdLoaded:");

                AppOpenManager.this.appOpenAd = loadedAd;
                // isAdAvailable measures its four-hour window from this timestamp.
                AppOpenManager.this.loadTime = new Date().getTime();
            }

            @Override
            public final void a(l_2 loadAdError) {
                StringBuilder builder = new StringBuilder("onAdFailedToLoad: ");
                builder.append(loadAdError.b);
                Log.e("TAG", builder.toString());
            }
        };
        eq requestBuilder = new eq();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        fq adRequest = new fq(requestBuilder);
        w4.a_2.a_3 callback = this.loadCallback;
        if (callback != null) {
            CaldeTorApp caldeTorApp = this.application;
            // currentActivity is null before the first activity starts and after any destroy, so
            // loadAd must run while an activity is tracked or getString fails.
            Context context = this.currentActivity;
            j_2.b(context);
            // ad unit id
            String string = context.getString(R.string.open_app_ad);
            g_2.j(caldeTorApp, "Context cannot be null.");
            g_2.j(string, "adUnitId cannot be null.");
            t00 adapterCreator = new t00();
            // A RemoteException is only logged, so that load is abandoned and appOpenAd is
            // unchanged.
            try {
                zzbfi adSize = new zzbfi("interstitial_mb", 0, 0, false, 0, 0, null, false, false, false, false, true,
                        false, false, false);
                tn clientFactory = vn.f.b;
                clientFactory.getClass();
                qo adManager = (qo) new nn(clientFactory, caldeTorApp, adSize, string, adapterCreator).d(caldeTorApp, false);
                zzbfo appOpenOptions = new zzbfo(1);
                // With no manager the request is skipped without any log.
                if (adManager != null) {
                    adManager.e4(appOpenOptions);
                    adManager.z3(new oi(callback, string));
                    adManager.c4(dn.a(caldeTorApp, adRequest));
                }
            } catch (RemoteException e) {
                g1.l("#007 Could not call remote method.", e);
            }
        }
    }


    // An ad counts as available for four hours after it was loaded
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000.
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000;
    }

    /**
     * Runs whenever the app process returns to the foreground, not on every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // While isShowingAd is set or no fresh ad is held, this start only loads; nothing is
        // shown.
        if (isShowingAd || !isAdAvailable()) {

            loadAd();
        } else {

            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);

            PreferenceHelper.PreferenceHelperFactory companion = PreferenceHelper.factory;
            Context applicationContext = this.application.getApplicationContext();
            j_2.d("myApplication.applicationContext", applicationContext);
            // Pro users never see the ad; an unset flag counts as not pro.
            boolean hasPro = companion.getInstance(applicationContext).getBoolean("has_pro", false);

            // Never shows over SplashActivity.
            if (!(this.currentActivity instanceof SplashActivity)) {
                // When h1_2.v is set, the ad shows only if h1_2.u is 2, and h1_2.u is then set to
                // 0, so the next show needs it to be 2 again.
                if (h1_2.v) {
                    if (h1_2.u == 2 && !hasPro && hasPermissions()) {
                        w4.a_2 ad = this.appOpenAd;
                        if (ad != null) {
                            // The callback is attached before the show call so it is already in
                            // place when the ad is displayed.
                            ad.a(appOpenAdCallback);
                        }
                        Activity activity = this.currentActivity;
                        if (activity != null) {
                            w4.a_2 adToShow = this.appOpenAd;
                            if (adToShow != null) {
                                adToShow.b(activity);
                            }
                        }
                        h1_2.u = 0;
                    }
                } else if (!hasPro && hasPermissions()) {
                    w4.a_2 ad = this.appOpenAd;
                    if (ad != null) {
                        ad.a(appOpenAdCallback);
                    }
                    Activity activity2 = this.currentActivity;
                    if (activity2 != null) {
                        w4.a_2 adToShow = this.appOpenAd;
                        if (adToShow != null) {
                            adToShow.b(activity2);
                        }
                    }

                }
            }
        }
    }

    // True only when the current activity holds every permission needed on this API level
    public final boolean hasPermissions() {
        // The list is rebuilt on every call, so the field only holds the set from the latest
        // check.
        this.permissions = new ArrayList<>();
        int i = Build.VERSION.SDK_INT;
        // API 33 and up checks READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, 30 to 32 add
        // ACCESS_MEDIA_LOCATION, and older levels need both external storage permissions.
        if (i >= 33) {
            this.permissions.addAll(r_2.a(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}));
        } else if (30 <= i && i < 33) {
            this.permissions.addAll(r_2.a(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_MEDIA_LOCATION", "android.permission.READ_EXTERNAL_STORAGE"}));
        } else {
            this.permissions.addAll(r_2.a(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}));
        }
        int size = this.permissions.size();
        for (int i2 = 0; i2 < size; i2++) {
            Activity activity = this.currentActivity;
            // With no tracked activity, every permission counts as missing.
            if (!(activity != null && f0.a_2.a(activity, this.permissions.get(i2)) == 0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        j_2.e("activity", activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        j_2.e("activity", activity);
        // Any destroy clears the field, even one for an activity other than the tracked one, so it
        // can stay null until another activity starts or resumes.
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        j_2.e("activity", activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        j_2.e("activity", activity);

        // Set on both start and resume so the field follows the front activity.
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        j_2.e("activity", activity);
        j_2.e("bundle", bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        j_2.e("activity", activity);

        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        j_2.e("activity", activity);
    }

    /**
     * Static so it is shared by every instance.
     */
    public static boolean isShowingAd = false;
}
