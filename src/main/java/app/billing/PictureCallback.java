/*
 * Handles a bitmap captured by the camera. It flips front-camera shots horizontally unless the
 * fragment's isMirror flag is set, overlays a bitmap captured from the stamp layout, posts a
 * StampLayoutRunnable to the camera view and then starts a save job. The fragment and the
 * PictureResult arrive through the constructor as plain Objects and are cast back in
 * onBitmapReady, so a caller must pass a CameraFragment first and a PictureResult second, or the
 * casts throw ClassCastException. A null bitmap makes the callback do nothing.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.widget.FrameLayout;

import app.camera.StampLayoutRunnable;

import kotlin.jvm.internal.Intrinsics;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import com.caldetor.datetimelocationproof.ui.fragments.CameraCoroutinesKt;

/**
 * The camera's picture callback: mirrors a front-camera shot, stamps it and saves it.
 */
public final class PictureCallback implements BitmapCallback {
    public final Object target;
    public final Object extra;

    public PictureCallback(Object fragment, Object result) {
        this.target = fragment;
        this.extra = result;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        Bitmap mirroredBitmap;
        CameraFragment cameraFragment = (CameraFragment) this.target;
        PictureResult pictureResult = (PictureResult) this.extra;
        // Both checks throw before any bitmap work if either cast reference is null.
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        Intrinsics.checkNotNullParameter(pictureResult, "$result");

        if (bitmap != null) {
            Bitmap finalBitmap = bitmap;

            // Mirror front camera shots unless mirroring is skipped.
            if (!cameraFragment.isMirror && cameraFragment.getBinding().cameraView.getFacing() == Facing.FRONT) {
                Matrix matrix = new Matrix();
                // A scale of -1 on x flips the image left to right. createBitmap applies the
                // matrix over the full width and height with filtering, so a 1080x1920 shot comes
                // back as 1080x1920, mirrored.
                matrix.postScale(-1.0f, 1.0f);
                mirroredBitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // Falls back to the unmirrored camera bitmap if no mirrored copy comes back.
                if (mirroredBitmap == null) {
                    mirroredBitmap = finalBitmap;
                }
            } else {
                mirroredBitmap = finalBitmap;
            }

            FrameLayout frameLayout = cameraFragment.getBinding().rlStampParent;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.rlStampParent");
            Bitmap captureLayoutBitmap = cameraFragment.captureLayoutBitmap(frameLayout);
            // Stamping is skipped when the layout capture is null or the stamp call returns null;
            // finalBitmap then keeps its earlier value.
            if (captureLayoutBitmap != null) {
                Bitmap bitmap2 = CameraFragment.stampBitmap(cameraFragment, mirroredBitmap, captureLayoutBitmap);
                if (bitmap2 != null) {
                    finalBitmap = bitmap2;
                }
            }

            // The runnable is queued on the camera view's message queue, so it runs later on the
            // UI thread, after this callback has returned.
            cameraFragment.getBinding().cameraView.post(new StampLayoutRunnable(cameraFragment, 1));
            // On API 29 and up the save is launched with true and is not wrapped. Below 29 it is
            // launched with false, and any exception from the launch call is only logged, which
            // leaves saveJob unchanged.
            if (Build.VERSION.SDK_INT >= 29) {
                cameraFragment.saveJob = CameraCoroutinesKt.launchPictureSave(cameraFragment, finalBitmap, pictureResult, true);
            } else {
                try {
                    cameraFragment.saveJob = CameraCoroutinesKt.launchPictureSave(cameraFragment, finalBitmap, pictureResult, false);
                } catch (Exception ex) {
                    Log.e("TAG", "onPictureTakenExc: " + ex.getMessage());
                }
            }
        }
    }
}
