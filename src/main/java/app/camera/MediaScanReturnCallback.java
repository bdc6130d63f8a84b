/*
 * Scan-completion listener for a saved video. It ignores the path and URI, then posts a
 * VideoSavedToastRunnable to the gallery thumbnail view. That puts the toast, the onDone call and
 * the thumbnail reload on the UI thread.
 */
package app.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import kotlin.jvm.functions.Function0;

public final class MediaScanReturnCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final CameraFragment cameraFragment;
    public final Function0 onDone;

    public MediaScanReturnCallback(CameraFragment cameraFragment, Function0 onDone) {
        this.cameraFragment = cameraFragment;
        this.onDone = onDone;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        cameraFragment.getBinding().galleryThumb.post(new VideoSavedToastRunnable(cameraFragment, this.onDone));
    }
}
