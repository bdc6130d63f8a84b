package app.tasks;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

/** Runs after the map has been frozen into the stamp (kind 1): the shot itself. */
public final class TakePictureRunnable implements Runnable {
    public final int kind;
    public final CameraFragment fragment;

    public TakePictureRunnable(int kind, CameraFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (kind == 1) {
            if (fragment.capturedBitmap != null) {
                fragment.getBinding().stampLayout.imgMap.setImageBitmap(fragment.capturedBitmap);
            }
            fragment.takePicture();
        }
    }
}
