/*
 * Sets the default night mode, then starts Mobile Ads initialisation. The night mode is written
 * only when it changes, and each live delegate is told under the shared lock. Initialisation has
 * three states guarded by manager.b: already initialising only queues the listener, finished calls
 * manager.a(), and otherwise the full setup runs once.
 */
package com.caldetor.datetimelocationproof;

import android.os.RemoteException;

import app.ads.nativeview.cr;
import app.ads.nativeview.iq;
import app.ads.nativeview.jq;
import app.ads.nativeview.kq;
import app.ads.nativeview.nr;
import app.ads.nativeview.o00;
import app.ads.nativeview.p00;
import app.ads.nativeview.s80;
import app.ads.nativeview.t00;
import app.ads.nativeview.wn;

import c5.g1;

import f.AppCompatDelegate;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import z5.c_2;

/**
 * What CaldeTorApp.onCreate held inline: AppCompatDelegate.setDefaultNightMode and the Mobile Ads SDK's
 * MobileAds.initialize, decompiled. CaldeTorApp now calls those public methods; kept out of the build
 * (see README.md).
 */
final class CaldeTorAppInlinedLibraryCalls {
    final void onCreate() {
        // set the default night mode to 2 and apply it to every active delegate
        if (AppCompatDelegate.s != 2) {
            AppCompatDelegate.s = 2;
            Object lock = AppCompatDelegate.y;
            synchronized (lock) {
                // The delegates are held weakly; entries already collected come back as null and
                // are skipped.
                Iterator<WeakReference<AppCompatDelegate>> iterator = AppCompatDelegate.x.iterator();
                while (iterator.hasNext()) {
                    AppCompatDelegate delegate = iterator.next().get();
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }
        // mobile ads initialization
        aa.a_2 listener = new aa.a_2();
        kq manager = kq.b();
        // The d flag marks initialisation in progress and e marks it finished. Holding the lock
        // keeps two callers from both starting the setup.
        synchronized (manager.b) {
            if (manager.d) {
                kq.b().a.add(listener);
            } else if (manager.e) {
                manager.a();
            } else {
                manager.d = true;
                kq.b().a.add(listener);
                try {
                    if (p00.b == null) {
                        p00.b = new p00();
                    }
                    // compareAndSet lets the background thread start at most once per process,
                    // even if this path runs again.
                    if (p00.b.a.compareAndSet(false, true)) {
                        new Thread(new o00(this, null)).start();
                    }
                    manager.d(this);
                    manager.c.K0(new jq(manager));
                    manager.c.f3(new t00());
                    manager.c.y();
                    manager.c.a1(new c_2<>(null), null);
                    nr.b(this);
                    cr initFlag = nr.n3;
                    // When the flag is off and manager.c() does not end in "0", initialisation is
                    // reported as unavailable and the listener is notified through a posted
                    // runnable.
                    if (!wn.d.c.a(initFlag).booleanValue() && !manager.c().endsWith("0")) {
                        g1.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.g = new y2.a_2(2, manager);
                        s80.b.post(new iq(manager, listener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException is only logged. d was already set to true, so later calls
                    // will just queue their listeners.
                    g1.k("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

    }
}
