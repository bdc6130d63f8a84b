/*
 * Writes the bitmap with EXIF data and the last location through writeExifAndSave. It then scans
 * the DCIM path where it expects the file, with MediaScanPostListener receiving the result. Apart
 * from that listener and the writeExifAndSave import, it follows the same steps as
 * SavePictureAndScanCoroutine, and it does not re-enable gestures.
 */
package com.caldetor.datetimelocationproof.ui.fragments

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import app.camera.MediaScanPostListener
import com.otaliastudios.cameraview.PictureResult
import com.caldetor.datetimelocationproof.R
import com.caldetor.datetimelocationproof.utils.writeExifAndSave
import java.io.File

class SavePictureToMediaStoreCoroutine(
    private val fragment: CameraFragment,
    private val bitmap: Bitmap,
    private val result: PictureResult
) {

    suspend fun run() {
        // The fallback name is the image_prefix string followed by System.currentTimeMillis(). The
        // .jpg extension is added only to the scan path below.
        val fileName = fragment.customFileName
            ?: (fragment.requireContext().getString(R.string.image_prefix) + System.currentTimeMillis())

        val savedFolder = fragment.folderPath ?: fragment.getOutputDirectory()

        // File(savedFolder).name keeps only the last segment, so a folderPath of /storage/x/Proof
        // maps to <DCIM>/Proof/.
        val savePath: String =
            ("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath}${File.separator}${File(savedFolder).name}${File.separator}")
        // Generating path to save image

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

        // The scanned path is rebuilt here and must match where writeExifAndSave actually wrote,
        // or the scanner will not find the image.
        MediaScannerConnection.scanFile(
            fragment.context,
            arrayOf<String>(filePath.absolutePath),
            null,
            MediaScanPostListener(fragment)
        )
    }
}
