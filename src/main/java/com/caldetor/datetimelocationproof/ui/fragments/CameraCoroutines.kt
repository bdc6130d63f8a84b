package com.caldetor.datetimelocationproof.ui.fragments

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import android.os.Build
import android.provider.MediaStore
import app.camera.VideoSavedToastRunnable
import app.camera.saveVideoToFile
import com.caldetor.datetimelocationproof.utils.addVideoToGalleryAPI30
import com.caldetor.datetimelocationproof.utils.getAllMediaDir
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

// The camera screen's suspending pieces, started from its Java code.

/** Saves a stamped photo: through MediaStore from API 29, as a file before. After a failed save the camera is ready again. */
fun CameraFragment.launchPictureSave(bitmap: Bitmap, result: PictureResult, toMediaStore: Boolean): Job =
    lifecycleScope.launch(Dispatchers.Main) {
        try {
            if (toMediaStore) {
                SavePictureToMediaStoreCoroutine(this@launchPictureSave, bitmap, result).run()
            } else {
                SavePictureToFileCoroutine(this@launchPictureSave, bitmap, result).run()
            }
        } catch (e: Exception) {
            resetCameraState()
        }
    }

/**
 * Saves a recorded video as [file].mp4: through MediaStore from API 29, as a file and a scan before. After a failed
 * save [onSaved] runs without the "saved" toast.
 */
fun CameraFragment.launchVideoSave(result: VideoResult, file: File, onSaved: () -> Unit): Job =
    lifecycleScope.launch(Dispatchers.Main) {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                addVideoToGalleryAPI30(appContext, result.file, file.parent!!, file.name)
                VideoSavedToastRunnable(this@launchVideoSave, onSaved).run()
            } else {
                saveVideoToFile(result, this@launchVideoSave, file, onSaved)
            }
        } catch (e: Exception) {
            onSaved()
        }
    }

/** Shows the newest photo or video of the app's gallery folder on the thumbnail. */
fun CameraFragment.launchThumbnail(): Job =
    lifecycleScope.launch(Dispatchers.Main) {
        val folder = File(getOutputDirectory()).name
        val media = getAllMediaDir(appContext, folder, MediaStore.Images.Media.EXTERNAL_CONTENT_URI) +
            getAllMediaDir(appContext, folder, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        media.maxByOrNull { it.dateAdded }?.let { showThumbnail(it) }
    }

fun CameraFragment.launchMapUpdate(): Job =
    lifecycleScope.launch(Dispatchers.Main) { MapReceiverUpdateCoroutine(this@launchMapUpdate).run() }
