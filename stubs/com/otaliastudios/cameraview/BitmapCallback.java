// Stand-in for the CameraView library (a camera device): receives a decoded picture.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapCallback {
    /** Called on the main thread; the bitmap is null if the data could not be decoded. */
    void onBitmapReady(@Nullable Bitmap bitmap);
}
