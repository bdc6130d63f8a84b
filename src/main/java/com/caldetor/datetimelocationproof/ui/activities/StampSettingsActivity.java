package com.caldetor.datetimelocationproof.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.p_2;

import app.billing.StampSettingsNetworkTimeSync;
import fragments.BaseFragment;
import app.image.AdGate;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import f.i_2;

import gb.j_2;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import nb.g0_2;

import wa.g_2;

public final class StampSettingsActivity extends i_2 {
    public Handler handler;
    public Runnable clockRunnable;

    public StampSettingsActivity() {
        // Advances the stamp clock by one second and notifies listeners every second
        final class ClockTick implements Runnable {
            @Override
            public final void run() {
                BaseFragment.calendar.add(Calendar.SECOND, 1);
                BaseFragment.date = new Date(BaseFragment.calendar.getTimeInMillis());
                StampSettingsActivity.this.sendBroadcast(new Intent("com.caldetor.datetimelocationproof.ACTION_TIME_UPDATE"));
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
        j_2.d("ENGLISH.toLanguageTag()", languageTag);
        ProofUtilsKt.setAppLocale(this, languageTag);
        setContentView(R.layout.activity_stamp_settings);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Calendar calendar;
        if (AdGate.isOnline()) {
            e.a_2.g(p_2.e(this), g0_2.b, new StampSettingsNetworkTimeSync(null));
            Date it = BaseFragment.date;
            j_2.e("it", it);
            calendar = Calendar.getInstance();
            j_2.d("getInstance()", calendar);
            BaseFragment.calendar = calendar;
            calendar.setTimeInMillis(it.getTime());
            this.handler.post(this.clockRunnable);
            g_2 unit = g_2.a;
        } else {
            calendar = BaseFragment.calendar;
            Calendar now = Calendar.getInstance();
            j_2.d("getInstance()", now);
            BaseFragment.calendar = now;
            this.handler.post(this.clockRunnable);
        }
    }

    @Override
    public final void onPause() {
        this.handler.removeCallbacks(this.clockRunnable);
        super.onPause();
    }

}
