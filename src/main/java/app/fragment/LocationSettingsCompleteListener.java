/*
 * Completion handler for a location-settings task. If the call on the task throws nothing, it
 * starts observeUserLocation on the fragment. Otherwise it logs the failure code, and for code 6
 * it may launch the fragment's settingsLauncher with the resolution's IntentSender.
 */
package app.fragment;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;

import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.n_2;

import java.util.Calendar;

public final class LocationSettingsCompleteListener implements v6.d_2 {
    public final BaseFragment fragment;

    @Override // v6.d_2
    public final void onComplete(v6.i_2 task) {
        BaseFragment baseFragment = this.fragment;
        Calendar calendar = BaseFragment.calendar;
        gb.j_2.e("this$0", baseFragment);
        gb.j_2.e("task1", task);
        try {
            task.k(p5.a_2.class);
            // Reached only when the call above throws no p5.a_2.
            baseFragment.observeUserLocation();
        } catch (p5.a_2 exception) {
            StringBuilder builder = new StringBuilder("requestLocationAccessExc: ");
            builder.append(exception.r.s);
            Log.e("TAG", builder.toString());
            // 6: the settings can be resolved, so ask the user once
            if (exception.r.s == 6) {
                try {
                    // A failing cast or launch is caught below and ignored, leaving the flag
                    // unchanged.
                    p5.e_2 resolvable = (p5.e_2) exception;
                    // The prompt launches only while isLocationPermissionGranted is Boolean.FALSE;
                    // setting it to TRUE right after the launch makes later completions with code
                    // 6 skip it.
                    if (gb.j_2.a(baseFragment.isLocationPermissionGranted, Boolean.FALSE)) {
                        n_2 launcher = baseFragment.settingsLauncher;
                        PendingIntent pendingIntent = resolvable.r.u;
                        gb.j_2.d("resolvable.resolution", pendingIntent);
                        IntentSender intentSender = pendingIntent.getIntentSender();
                        gb.j_2.d("pendingIntent.intentSender", intentSender);
                        // The request carries no fill-in intent and a zero flag mask and values,
                        // so the pending intent is sent unchanged.
                        launcher.a(new IntentSenderRequest(intentSender, null, 0, 0));
                        baseFragment.isLocationPermissionGranted = Boolean.TRUE;
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    public LocationSettingsCompleteListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }
}
