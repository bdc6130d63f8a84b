/*
 * Each click on the tab passes mode 1 to CameraFragment.setCaptureMode; the fragment decides what
 * that mode changes.
 */
package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

/** The PHOTO tab. */
public final class PrimaryModeClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public PrimaryModeClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setCaptureMode(1);
    }
}
