/*
 * When a media scan completes, posts an androidx.activity.i_2 built from 3 and the fragment
 * through the gallery thumbnail view, so that work runs on the view's UI thread; the scanned path
 * and URI are ignored.
 */
package app.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class CameraScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final CameraFragment fragment;

    public CameraScanCompletedListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        CameraFragment fragment = this.fragment;
        fragment.getBinding().galleryThumb.post(new androidx.activity.i_2(3, fragment));
    }
}
