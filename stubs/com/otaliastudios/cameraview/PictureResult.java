// Stand-in for the CameraView library (a camera device): a taken picture, JPEG bytes of a plain frame.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.Size;

public class PictureResult {
    private final byte[] data;
    private final Size size;
    private final Facing facing;
    private final int rotation;
    private final boolean snapshot;

    PictureResult(byte[] data, Size size, Facing facing, int rotation, boolean snapshot) {
        this.data = data;
        this.size = size;
        this.facing = facing;
        this.rotation = rotation;
        this.snapshot = snapshot;
    }

    public byte[] getData() {
        return data;
    }

    public Size getSize() {
        return size;
    }

    public Facing getFacing() {
        return facing;
    }

    /** Clockwise degrees the picture must be turned to be upright; frames here are made upright, so 0. */
    public int getRotation() {
        return rotation;
    }

    public boolean isSnapshot() {
        return snapshot;
    }

    /** Decodes the JPEG, scaled down to fit the limits (a limit of 0 or less means none), and calls back on the main thread. */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) {
            float scale = Math.min(fit(maxWidth, bitmap.getWidth()), fit(maxHeight, bitmap.getHeight()));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        Bitmap result = bitmap;
        new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapReady(result));
    }

    public void toBitmap(BitmapCallback callback) {
        toBitmap(-1, -1, callback);
    }

    private static float fit(int limit, int side) {
        return limit > 0 && side > limit ? (float) limit / side : 1f;
    }
}
