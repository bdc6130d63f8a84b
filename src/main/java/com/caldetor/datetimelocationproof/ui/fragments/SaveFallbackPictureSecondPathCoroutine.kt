package com.caldetor.datetimelocationproof.ui.fragments

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.util.Log
import app.camera.MediaScanPostListener as SecondPathMediaScanListener
import com.otaliastudios.cameraview.PictureResult
import com.caldetor.datetimelocationproof.utils.saveWithExif

/**
 * Fallback save for the second path. It is identical to SaveFallbackPictureCoroutine except that
 * SecondPathMediaScanListener gets the result.
 */
class SaveFallbackPictureSecondPathCoroutine(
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
                SecondPathMediaScanListener(fragment)
            )
        }

        // Gestures come back after the save call returns, without waiting for the scan.
        fragment.enableGestures()
    }
}
