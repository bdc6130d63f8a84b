/*
 * Receiver whose onReceive ignores every broadcast, so registering it has no visible effect.
 */
package com.caldetor.datetimelocationproof.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class TimeUpdateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
