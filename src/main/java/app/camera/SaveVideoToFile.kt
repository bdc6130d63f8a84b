/*
 * Copies a recorded video off the main thread, then asks the media scanner to index the copy,
 * passing a MediaScanReturnCallback built from the fragment and onSaved.
 */
package app.camera

import android.media.MediaScannerConnection
import com.otaliastudios.cameraview.VideoResult
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveVideoToFile(
    result: VideoResult,
    fragment: CameraFragment,
    file: File,
    onSaved: () -> Unit
) {
    // saved is whichever copy succeeded; if the retry also throws, the exception escapes and no
    // scan runs.
    val saved = withContext(Dispatchers.IO) {
        // Copy the video; if that fails, try again without underscores in the name
        try {
            result.file.copyTo(File("$file.mp4"))
        } catch (e: Exception) {
            result.file.copyTo(File((file.absolutePath + ".mp4").replace("_", "")))
        }
    }

    MediaScannerConnection.scanFile(
        fragment.appContext,
        arrayOf(saved.absolutePath),
        null, MediaScanReturnCallback(fragment, onSaved)
    )
}
