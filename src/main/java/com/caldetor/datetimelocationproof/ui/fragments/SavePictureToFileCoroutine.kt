/*
 * Writes the bitmap with EXIF data and the last location, has the media scanner index the saved
 * file from the save callback, and then re-enables gestures.
 */
package com.caldetor.datetimelocationproof.ui.fragments

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.util.Log
import app.camera.MediaScanPostListener
import com.otaliastudios.cameraview.PictureResult
import com.caldetor.datetimelocationproof.utils.saveWithExif

/**
 * Saves the photo as a file (before API 29). It is identical to SaveFallbackPictureCoroutine except
 * that MediaScanPostListener gets the result.
 */
class SavePictureToFileCoroutine(
    private val fragment: CameraFragment,
    private val bitmap: Bitmap,
    private val result: PictureResult
) {

    suspend fun run() {
        // Uses saveWithExif from the com.caldetor.datetimelocationproof.utils package, whereas
        // SaveFallbackPictureCoroutine imports it from utils. The name is customFileName, or
        // getMediaFileName(true) when that is null.
        bitmap.saveWithExif(
            fragment.requireContext(),
            fragment.customFileName ?: fragment.getMediaFileName(true),
            fragment.lastLocation,
            result.data,
        ) { fileSaved ->
            Log.e("TAG", "onPictureTakenFile: " + fileSaved.absolutePath)

            MediaScannerConnection.scanFile(
                fragment.requireContext(),
                arrayOf(fileSaved.absolutePath),
                null,
                MediaScanPostListener(fragment)
            )
        }

        // Called once saveWithExif returns; the scan started inside the callback runs
        // asynchronously and is not awaited.
        fragment.enableGestures()
    }
}
