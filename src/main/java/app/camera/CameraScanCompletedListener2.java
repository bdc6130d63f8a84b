/*
 * Reacts to a media scan finishing by calling updateFlashIconFront on the held CameraFragment. The
 * scanned path and Uri passed to the callback are not read.
 */
package app.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class CameraScanCompletedListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public final CameraFragment fragment;

    public CameraScanCompletedListener2(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        CameraFragment cameraFragment = this.fragment;
        gb.j_2.e("this$0", cameraFragment);
        int i = CameraFragment.REQUEST_CODE;
        cameraFragment.updateFlashIconFront();
    }
}
