/*
 * When a media scan completes, refreshes the camera fragment's gallery thumbnail directly inside
 * the callback, ignoring the scanned path and URI.
 */
package app.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final CameraFragment fragment;

    public MediaScanListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        fragment.refreshGalleryThumbnail();
    }
}
