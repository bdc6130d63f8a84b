package com.caldetor.datetimelocationproof.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import j1.a_2;

/**
 * Receiver that only logs each broadcast it gets and keeps no state.
 */
public final class LogReceiver extends a_2 {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.e("TAG", "onReceive: ");
    }
}
