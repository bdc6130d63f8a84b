/*
 * Touch listener that reads CameraFragment.STATIC_FLAG without using it and returns false, so
 * touches are never consumed here.
 */
package app.camera;

import android.view.MotionEvent;
import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i2 = CameraFragment.STATIC_FLAG;
        return false;
    }
}
