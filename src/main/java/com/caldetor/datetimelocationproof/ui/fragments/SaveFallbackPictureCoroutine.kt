/*
 * Saves the captured bitmap through saveWithExif, using the fragment's last location and the
 * picture's raw data. The file is named customFileName, or getMediaFileName(true) when that is
 * null. The save callback has the media scanner index the written file, with MediaScanListener
 * receiving the result.
 */
package com.caldetor.datetimelocationproof.ui.fragments

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.util.Log
import app.camera.MediaScanListener
import com.otaliastudios.cameraview.PictureResult
import utils.saveWithExif

class SaveFallbackPictureCoroutine(
    private val fragment: CameraFragment,
    private val bitmap: Bitmap,
    private val result: PictureResult
) {

    suspend fun run() {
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
                MediaScanListener(fragment)
            )
        }

        // Runs after saveWithExif returns; the asynchronous scan started in the callback is not
        // waited for.
        fragment.enableGestures()
    }
}
