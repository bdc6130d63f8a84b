/*
 * Switches the camera fragment to capture mode 2 on every click, whichever view was passed in.
 */
package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

/** The VIDEO tab. */
public final class SecondaryModeClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public SecondaryModeClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setCaptureMode(2);
    }
}
