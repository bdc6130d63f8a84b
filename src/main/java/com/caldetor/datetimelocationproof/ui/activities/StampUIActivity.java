/*
 * Drives two repeating broadcasts while the stamp preview screen is in the foreground, both on the
 * main looper. A clock tick advances the shared BaseFragment.calendar by one second, copies it
 * into BaseFragment.date and sends ACTION_TIME_UPDATE. A map tick sends ACTION_MAP_UPDATE.
 * onResume seeds the calendar, from BaseFragment.date online or from the device clock offline,
 * then starts both loops. onPause removes both, so neither broadcast is sent while the screen is
 * paused.
 */
package com.caldetor.datetimelocationproof.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwnerKt;

import app.billing.MainNetworkTimeSync;
import helpers.BaseFragment;
import app.image.AdGate;

import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StampUIActivity extends AppCompatActivity {
    public Handler clockHandler;
    public Runnable clockRunnable;
    public final Runnable mapRunnable;
    public Handler mapHandler;

    public StampUIActivity() {
        // Advances the stamp clock by one second and notifies listeners every second
        final class ClockTick implements Runnable {
            @Override
            public final void run() {
                // The calendar is advanced before date is rebuilt, so a receiver reading date sees
                // 10:00:01 after a tick from 10:00:00.
                BaseFragment.calendar.add(Calendar.SECOND, 1);
                BaseFragment.date = new Date(BaseFragment.calendar.getTimeInMillis());
                StampUIActivity.this.sendBroadcast(new Intent("com.caldetor.datetimelocationproof.ACTION_TIME_UPDATE"));
                // The tick re-posts itself one second later, which keeps the loop alive until
                // onPause removes it.
                StampUIActivity.this.clockHandler.postDelayed(this, 1000);
            }
        }

        // Asks the map preview to refresh every five seconds
        final class MapRefresh implements Runnable {
            @Override
            public final void run() {
                StampUIActivity.this.sendBroadcast(new Intent("com.caldetor.datetimelocationproof.ACTION_MAP_UPDATE"));
                // TimeUnit.SECONDS.toMillis(5) is 5000 ms between map broadcasts.
                StampUIActivity.this.mapHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(5));
            }
        }
        // Each loop has its own handler, so removeCallbacks on one cannot cancel the other.
        clockHandler = new Handler(Looper.getMainLooper());
        clockRunnable = new ClockTick();
        mapHandler = new Handler(Looper.getMainLooper());
        mapRunnable = new MapRefresh();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String languageTag = Locale.ENGLISH.toLanguageTag();
        Intrinsics.checkNotNullExpressionValue(languageTag, "ENGLISH.toLanguageTag()");
        ProofUtilsKt.setAppLocale(this, languageTag);
        setContentView(com.caldetor.datetimelocationproof.R.layout.activity_stamp_ui);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AdGate.isOnline()) {
            // launch returns immediately, so the seeding below reads BaseFragment.date as it is
            // now, before the network sync runs. checkNotNullParameter throws if date is null.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MainNetworkTimeSync(null));
            Date it = BaseFragment.date;
            Intrinsics.checkNotNullParameter(it, "it");
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
            BaseFragment.calendar = instance;
            instance.setTimeInMillis(it.getTime());
            // post runs the first tick at once, so a clock seeded at 09:30:00 shows 09:30:01
            // immediately.
            this.clockHandler.post(this.clockRunnable);
        } else {
            Calendar now = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(now, "getInstance()");
            // Offline, the device clock seeds the calendar, and BaseFragment.date keeps its old
            // value until the first tick replaces it.
            BaseFragment.calendar = now;
            this.clockHandler.post(this.clockRunnable);
        }
        // The map loop starts whether or not the device is online, and its first broadcast is sent
        // immediately.
        this.mapHandler.post(this.mapRunnable);
    }

    @Override
    public final void onPause() {
        // Both pending runnables are removed before super.onPause, ending both self-reposting
        // loops until the next onResume restarts them.
        this.clockHandler.removeCallbacks(this.clockRunnable);
        this.mapHandler.removeCallbacks(this.mapRunnable);
        super.onPause();
    }
}
