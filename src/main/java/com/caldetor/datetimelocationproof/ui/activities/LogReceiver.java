/*
 * A broadcast receiver that, for every intent it receives, only writes the same error-level log
 * line under the tag TAG.
 */
package com.caldetor.datetimelocationproof.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import android.content.BroadcastReceiver;

public final class LogReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.e("TAG", "onReceive: ");
    }
}
