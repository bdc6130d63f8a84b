// Stand-in for the CameraView library (a camera device): turns an EXIF orientation tag into degrees.
package com.otaliastudios.cameraview.internal;

public final class ExifHelper {
    private ExifHelper() {
    }

    /** Clockwise rotation, in degrees, for an EXIF orientation value (1..8; the mirrored ones too). */
    public static int getOrientation(int exifOrientation) {
        switch (exifOrientation) {
            case 3: // ORIENTATION_ROTATE_180
            case 4: // ORIENTATION_FLIP_VERTICAL
                return 180;
            case 5: // ORIENTATION_TRANSPOSE
            case 6: // ORIENTATION_ROTATE_90
                return 90;
            case 7: // ORIENTATION_TRANSVERSE
            case 8: // ORIENTATION_ROTATE_270
                return 270;
            default: // 1 normal, 2 flip horizontal, or unknown
                return 0;
        }
    }
}
