/*
 * Broadcast receiver whose onReceive has an empty body, so it ignores every broadcast it gets.
 */
package com.caldetor.datetimelocationproof.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class LogoSelectionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

    }
}
