/*
 * Decodes JPEG bytes into a bitmap that fits under a size limit and is turned upright, then hands
 * the result to a callback. run reads the EXIF orientation and measures the image with a
 * bounds-only decode. It then picks a power-of-two sample size, decodes, and applies rotation and
 * mirroring through a Matrix. Finally it posts a BitmapDeliveryTask to the given Handler. The
 * Options object belongs to the caller and is changed in place.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;

import b1.b_2;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.internal.ExifHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class DecodeBitmapTask implements Runnable {
    public final BitmapCallback callback;
    public final byte[] data;
    public final Handler handler;
    public final int maxHeight;
    public final int maxWidth;
    public final BitmapFactory.Options options;
    public final int rotation;

    public DecodeBitmapTask(byte[] bArr, int i, int i2, BitmapFactory.Options options, Handler handler, BitmapCallback bitmapCallback) {
        this.data = bArr;
        this.maxWidth = i;
        this.maxHeight = i2;
        this.options = options;
        // Always -1, so run always takes the EXIF path.
        this.rotation = -1;
        this.handler = handler;
        this.callback = bitmapCallback;
    }

    @Override
    public final void run() {
        byte[] bArr = this.data;
        int i = this.maxWidth;
        int i2 = this.maxHeight;
        BitmapFactory.Options options = this.options;
        int i3 = this.rotation;
        Handler handler = this.handler;
        final BitmapCallback bitmapCallback = this.callback;
        gb.j_2.e("$source", bArr);
        gb.j_2.e("$options", options);
        gb.j_2.e("$ui", handler);
        gb.j_2.e("$callback", bitmapCallback);
        // A limit of zero or less means no limit on that side; if both sides are unlimited, the
        // image is decoded at full size without sampling.
        if (i <= 0) {
            i = Integer.MAX_VALUE;
        }
        if (i2 <= 0) {
            i2 = Integer.MAX_VALUE;
        }
        boolean z = false;
        ByteArrayInputStream byteArrayInputStream = null;
        // Read the orientation and mirroring from the EXIF data when no rotation was given
        if (i3 == -1) {
            try {
                byteArrayInputStream = new ByteArrayInputStream(bArr);
                int d = new b_2(byteArrayInputStream).d();
                i3 = ExifHelper.getOrientation(d);
                z = d == 2 || d == 4 || d == 5 || d == 7;
            } catch (IOException unused) {
                // Unreadable EXIF falls back to no rotation and no mirroring.
                i3 = 0;
            } finally {
                if (byteArrayInputStream != null) {
                    try {
                        byteArrayInputStream.close();
                    } catch (Exception unused2) {
                    }
                }
            }
        }
        Bitmap bitmap = null;
        try {
            Bitmap decodeByteArray;
            if (i != Integer.MAX_VALUE || i2 != Integer.MAX_VALUE) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
                int i4 = options.outHeight;
                int i5 = options.outWidth;
                // For 90 or 270 degrees the stored width and height are swapped, because the
                // limits apply to the image after rotation.
                if (i3 % 180 != 0) {
                    int i7 = i5;
                    i5 = i4;
                    i4 = i7;
                }
                // Double the sample size until the decoded bitmap fits the limits
                int i6 = 1;
                if (i4 > i2 || i5 > i) {
                    // Once a side exceeds its limit, the >= test leaves both sides strictly below
                    // their limits: 4000 x 3000 with limits 1000 x 1000 tries 1, 2, 4 and 8, and
                    // decodes at 500 x 375.
                    while (i4 / i6 >= i2 || i5 / i6 >= i) {
                        i6 *= 2;
                    }
                }
                options.inSampleSize = i6;
                options.inJustDecodeBounds = false;
                decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
            } else {
                decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
            }
            if (i3 != 0 || z) {
                Matrix matrix = new Matrix();
                // Rotation is applied first, then a horizontal flip; the filtered copy replaces
                // the decoded bitmap, which is recycled so its memory is freed at once.
                matrix.setRotate(i3);
                if (z) {
                    matrix.postScale(-1.0f, 1.0f);
                }
                Bitmap createBitmap = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, true);
                decodeByteArray.recycle();
                bitmap = createBitmap;
            } else {
                bitmap = decodeByteArray;
            }
        } catch (OutOfMemoryError unused) {
        }
        // Out of memory leaves bitmap null, so the callback still runs but receives null.
        handler.post(new BitmapDeliveryTask(bitmapCallback, bitmap));
    }
}
