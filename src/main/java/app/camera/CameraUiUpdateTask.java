/*
 * Runnable that does one of two UI jobs on a fragment, chosen by the variant given at
 * construction. For variant 0 the target is cast to CameraFragment; for every other value it is
 * cast to StampUIConfigFragment. The caller must therefore pair each variant with the matching
 * fragment type, or run throws ClassCastException. SnapshotBitmapCallback posts it with variant 0
 * after storing the bitmap on the fragment.
 */
package app.camera;

import helpers.BaseFragment;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.ui.fragments.StampUIConfigFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CameraUiUpdateTask implements Runnable {
    public final int variant;
    public final BaseFragment target;

    public CameraUiUpdateTask(BaseFragment target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        // Variant 0 shows the captured map snapshot; any other refreshes the stamp config screen
        switch (variant) {
            case 0:
                CameraFragment cameraFragment = (CameraFragment) this.target;
                cameraFragment.getBinding().adsHolder.mapSnapshotImage.setImageBitmap(cameraFragment.capturedBitmap);
                break;
            default:
                StampUIConfigFragment stampUIConfigFragment = (StampUIConfigFragment) this.target;
                Intrinsics.checkNotNullParameter(stampUIConfigFragment, "this$0");
                stampUIConfigFragment.configureWindowInsets();
                break;
        }
    }
}
