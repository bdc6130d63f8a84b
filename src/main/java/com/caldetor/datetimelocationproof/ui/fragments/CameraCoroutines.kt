package com.caldetor.datetimelocationproof.ui.fragments

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import app.camera.saveVideoCoroutine2
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

// The camera screen's suspending pieces, started from its Java code.

/** Saves a stamped photo: through MediaStore from API 29, as a file before. */
fun CameraFragment.launchPictureSave(bitmap: Bitmap, result: PictureResult, secondPath: Boolean): Job =
    lifecycleScope.launch(Dispatchers.Main) {
        if (secondPath) {
            SavePictureOnSecondPathCoroutine(this@launchPictureSave, bitmap, result).run()
        } else {
            SaveFallbackPictureSecondPathCoroutine(this@launchPictureSave, bitmap, result).run()
        }
    }

fun CameraFragment.launchVideoSave(result: VideoResult, file: File, onSaved: () -> Unit): Job =
    lifecycleScope.launch(Dispatchers.Main) { saveVideoCoroutine2(result, this@launchVideoSave, file, onSaved) }

fun CameraFragment.launchMapUpdate(): Job =
    lifecycleScope.launch(Dispatchers.Main) { MapReceiverUpdateCoroutine(this@launchMapUpdate).run() }
