/*
 * Scan-completion listener that ignores the scanned path and URI and posts a follow-up task to the
 * gallery thumbnail view.
 */
package app.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import fb.Function0;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final CameraFragment cameraFragment;
    public final Function0 onDone;

    public MediaScanCallback(CameraFragment cameraFragment, Function0 function0) {
        this.cameraFragment = cameraFragment;
        this.onDone = function0;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        CameraFragment cameraFragment = this.cameraFragment;
        // Posting through the view runs the follow-up on the UI thread, with the fragment and
        // onDone handed to it.
        cameraFragment.getBinding().galleryThumb.post(new h0.h_2(cameraFragment, 1, this.onDone));
    }
}
