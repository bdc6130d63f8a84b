package app.camera;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns true for every event, so the view it is set on consumes all touches.
 */
public final class CameraTouchListener implements View.OnTouchListener {
    public CameraTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
