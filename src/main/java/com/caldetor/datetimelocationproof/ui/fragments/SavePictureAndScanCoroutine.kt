/*
 * Writes the bitmap with EXIF data through writeExifAndSave, then asks the media scanner to index
 * the JPEG path it expects, with CameraScanCompletedListener receiving the result. It builds that
 * path itself and does not call enableGestures.
 */
package com.caldetor.datetimelocationproof.ui.fragments

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import app.camera.CameraScanCompletedListener
import com.otaliastudios.cameraview.PictureResult
import com.caldetor.datetimelocationproof.R
import utils.writeExifAndSave
import java.io.File

class SavePictureAndScanCoroutine(
    private val fragment: CameraFragment,
    private val bitmap: Bitmap,
    private val result: PictureResult
) {

    suspend fun run() {
        // Without a custom name, the file name is the image_prefix string followed by the current
        // epoch milliseconds, with no extension.
        val fileName = fragment.customFileName
            ?: (fragment.requireContext().getString(R.string.image_prefix) + System.currentTimeMillis())

        val savedFolder = fragment.folderPath ?: fragment.getOutputDirectory()

        // Only the last segment of savedFolder is kept under public DCIM. A savedFolder of
        // /a/b/Proof with file name X gives a scan path of <DCIM>/Proof/X.jpg.
        val savePath: String =
            ("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath}${File.separator}${File(savedFolder).name}${File.separator}")

        val filePath = File(
            "$savePath${fileName}.jpg"
        )

        bitmap.writeExifAndSave(
            context = fragment.requireContext(),
            location = fragment.lastLocation,
            fileName = fileName,
            exifFolder = savedFolder,
            inputFile = result.data,
        )

        // This path is rebuilt here rather than returned by writeExifAndSave, so the scan finds
        // the file only if writeExifAndSave wrote to this same location.
        MediaScannerConnection.scanFile(
            fragment.context,
            arrayOf<String>(filePath.absolutePath),
            null,
            CameraScanCompletedListener(fragment)
        )
    }
}
