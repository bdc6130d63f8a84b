/*
 * Builds an ad request with one entry added to its builder's list, then, only when loadCallback is
 * set, reads the ad unit id from the current activity's resources and passes the application, that
 * id and the request into the ad classes. All three fields must be set before loadAd runs, since a
 * null currentActivity fails the not-null check and throws.
 */
package com.caldetor.datetimelocationproof.utils;

import android.content.Context;
import android.os.RemoteException;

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
import com.caldetor.datetimelocationproof.CaldeTorApp;
import com.caldetor.datetimelocationproof.R;

import gb.j_2;

import r5.g_2;

/**
 * What AppOpenManager.loadAd held inline: the Mobile Ads SDK's AppOpenAd.load, decompiled (with a
 * test-device id in the request). AppOpenManager now calls the public method; kept out of the build
 * (see README.md).
 */
final class AppOpenManagerInlinedLoad {
    CaldeTorApp application;
    android.app.Activity currentActivity;
    w4.a_2.a_3 loadCallback;

    final void loadAd() {
        eq requestBuilder = new eq();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        fq adRequest = new fq(requestBuilder);
        w4.a_2.a_3 callback = this.loadCallback;
        // With no callback set, the request is built and then dropped, and nothing else happens.
        if (callback != null) {
            CaldeTorApp caldeTorApp = this.application;
            // The id string is read through the activity, while the application is the context
            // passed on below.
            Context context = this.currentActivity;
            Intrinsics.checkNotNull(context);
            // ad unit id
            String string = context.getString(R.string.open_app_ad);
            g_2.j(caldeTorApp, "Context cannot be null.");
            g_2.j(string, "adUnitId cannot be null.");
            t00 adapterCreator = new t00();
            try {
                zzbfi adSize = new zzbfi("interstitial_mb", 0, 0, false, 0, 0, null, false, false, false, false, true,
                        false, false, false);
                tn clientFactory = vn.f.b;
                clientFactory.getClass();
                qo adManager = (qo) new nn(clientFactory, caldeTorApp, adSize, string, adapterCreator).d(caldeTorApp, false);
                zzbfo appOpenOptions = new zzbfo(1);
                // A null manager skips all three calls silently, with nothing logged.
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


}
