/*
 * Carries a decoded bitmap, which may be null, to a BitmapCallback; DecodeBitmapTask posts it to a
 * Handler so that onBitmapReady runs on that handler's thread.
 */
package app.image;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.BitmapCallback;

public final class BitmapDeliveryTask implements Runnable {
    public final BitmapCallback callback;
    public final Bitmap bitmap;

    public BitmapDeliveryTask(BitmapCallback bitmapCallback, Bitmap bitmap) {
        this.callback = bitmapCallback;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        BitmapCallback bitmapCallback = this.callback;
        bitmap = this.bitmap;
        gb.j_2.e("$callback", bitmapCallback);
        bitmapCallback.onBitmapReady(bitmap);
    }
}
