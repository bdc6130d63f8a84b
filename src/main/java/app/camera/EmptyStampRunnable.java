/*
 * A Runnable whose run only reads StampPreviewFragment.UNUSED_ZERO into a local and has no other
 * effect.
 */
package app.camera;

import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;

public final class EmptyStampRunnable implements Runnable {
    @Override
    public final void run() {
        int ignored = StampPreviewFragment.UNUSED_ZERO;
    }
}
