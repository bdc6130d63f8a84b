/*
 * Handles a tap on one star of a rating dialog. The kind decides what target is: for kind 1 it is
 * a CameraFragment, which gets setRating(3) and has its rating field set to 4.
 */
package listeners;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

/** The fourth star of the camera screen's rate dialog (kind 1). */
public final class StarFourClickListener implements View.OnClickListener {
    /**
     * Only 1 leads to any action; taps with any other kind do nothing.
     */
    public final int kind;
    public final Object target;

    public StarFourClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            // If kind is 1 and target is not a CameraFragment, the cast throws a
            // ClassCastException.
            CameraFragment cameraFragment = (CameraFragment) target;
            cameraFragment.setRating(3);
            cameraFragment.rating = 4;
        }
    }
}
