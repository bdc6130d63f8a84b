/*
 * A TimerTask for the clock display. Each run posts FragmentRunnable with code 1 to the fragment's
 * tvDate view. Cancelling first resets that view to the default time text.
 */
package app.camera;

import android.util.Log;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import java.util.TimerTask;

import app.ui.FragmentRunnable;

public final class ClockTimerTask extends TimerTask {
    public static final int INITIAL_STATE = 0;
    public final CameraFragment fragment;

    public ClockTimerTask(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean cancel() {
        Log.e("TAG", "onCancel: ");
        // The date label goes back to its placeholder before the task is cancelled.
        fragment.getBinding().tvDate.setText(fragment.getAppContext().getString(R.string.default_time_text));
        return super.cancel();
    }

    @Override
    public final void run() {
        // A TimerTask runs on the timer's own thread, so the update is queued through View.post to
        // the view's UI thread.
        fragment.getBinding().tvDate.post(new FragmentRunnable(1, fragment));
    }
}
