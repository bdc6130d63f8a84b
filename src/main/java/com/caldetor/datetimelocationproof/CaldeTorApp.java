/*
 * Sets up app-wide services when the process starts: it forces the dark theme, records the running
 * Application in a static field, then initializes mobile ads, Firebase, a remote config fetch, an
 * app-open helper and OneSignal push with an opened-notification handler. The provider and
 * Companion fields share one Provider object, which hands out the stored instance.
 */
package com.caldetor.datetimelocationproof;

import android.os.RemoteException;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;
import com.caldetor.datetimelocationproof.remote_config_fetch.RemoteConfigUtils;
import com.caldetor.datetimelocationproof.utils.AppOpenManager;


import notification.NotificationOpenedHandler;

public final class CaldeTorApp extends android.app.Application
{
    public static final Provider provider;
    public static final Provider Companion;
    public static CaldeTorApp instance;

    public CaldeTorApp() {
        super();
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();

        // set the default night mode to 2 and apply it to every active delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        // Stored before any of the setup steps below, so from this point on Provider.getInstance
        // returns this object.
        instance = this;

        // mobile ads initialization
        MobileAds.initialize(this, status -> {
        });

        FirebaseApp.initializeApp(this);
        RemoteConfigUtils.Companion.fetchDataFromRemoteConfig(this);
        new AppOpenManager(this);

        // OneSignal gets the context before the app id and the opened-notification handler are set
        // on the next lines.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getResources().getString(R.string.onesignal_app_id));
        OneSignal.setNotificationOpenedHandler(new NotificationOpenedHandler(this));
    }

    @Override
    public final void onLowMemory()
    {
        super.onLowMemory();

        // This only asks the runtime for a collection, and the VM may ignore the request.
        System.gc();
    }

    public static final class Provider
    {
        /**
         * Returns the stored instance if onCreate has run; otherwise it returns a newly
         * constructed CaldeTorApp that is not stored, so each such call builds another one.
         */
        public final synchronized CaldeTorApp getInstance()
        {
            return instance != null ? instance : new CaldeTorApp();
        }
    }

    /**
     * Both static fields are set to the same Provider, so either one can be used.
     */
    static
    {
        provider = new Provider();
        Companion = provider;
    }
}
