/*
 * Keeps a ticking stamp clock while this settings screen is in the foreground. Each second a
 * main-thread runnable advances the shared BaseFragment.calendar, copies it into BaseFragment.date
 * and broadcasts ACTION_TIME_UPDATE. onResume seeds the calendar, from BaseFragment.date when
 * online or from the device clock when offline, and starts the tick. onPause removes it, so ticks
 * run only between resume and pause.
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

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StampSettingsActivity extends AppCompatActivity {
    public Handler handler;
    public Runnable clockRunnable;

    public StampSettingsActivity() {
        // Advances the stamp clock by one second and notifies listeners every second
        final class ClockTick implements Runnable {
            @Override
            public final void run() {
                // The calendar is advanced first and date is derived from it, so receivers reading
                // date see the new second; 10:00:00 becomes 10:00:01.
                BaseFragment.calendar.add(Calendar.SECOND, 1);
                BaseFragment.date = new Date(BaseFragment.calendar.getTimeInMillis());
                StampSettingsActivity.this.sendBroadcast(new Intent("com.caldetor.datetimelocationproof.ACTION_TIME_UPDATE"));
                // Each tick re-posts itself one second later, so the loop continues until onPause
                // removes it.
                StampSettingsActivity.this.handler.postDelayed(this, 1000);
            }
        }

        handler = new Handler(Looper.getMainLooper());
        clockRunnable = new ClockTick();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String languageTag = Locale.ENGLISH.toLanguageTag();
        Intrinsics.checkNotNullExpressionValue(languageTag, "ENGLISH.toLanguageTag()");
        ProofUtilsKt.setAppLocale(this, languageTag);
        setContentView(R.layout.activity_stamp_settings);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Calendar calendar;
        if (AdGate.isOnline()) {
            // launch returns at once, so the calendar below is seeded from whatever
            // BaseFragment.date holds at this moment, without waiting for the network sync.
            // checkNotNullParameter throws if date is null.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MainNetworkTimeSync(null));
            Date it = BaseFragment.date;
            Intrinsics.checkNotNullParameter(it, "it");
            calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
            BaseFragment.calendar = calendar;
            calendar.setTimeInMillis(it.getTime());
            // post runs the first tick immediately, so a clock seeded at 12:00:00 shows 12:00:01
            // right away.
            this.handler.post(this.clockRunnable);
        } else {
            Calendar now = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(now, "getInstance()");
            // Offline, the device clock is used, and BaseFragment.date is left unchanged until the
            // first tick overwrites it.
            BaseFragment.calendar = now;
            this.handler.post(this.clockRunnable);
        }
    }

    @Override
    public final void onPause() {
        // Removing the pending tick stops the self-reposting loop; the next onResume seeds the
        // calendar again.
        this.handler.removeCallbacks(this.clockRunnable);
        super.onPause();
    }

}
