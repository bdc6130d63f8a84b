package com.caldetor.datetimelocationproof.utils

import android.content.Context
import app.image.AddVideoToGalleryContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Publishes the recorded [sourceFile] in the gallery (MediaStore, DCIM/<last segment of [videoPath]>/[displayName].mp4);
 * the IO block is the (Java) suspend lambda AddVideoToGalleryContinuation.
 */
@Suppress("UNCHECKED_CAST")
suspend fun addVideoToGalleryAPI30(context: Context, sourceFile: File, videoPath: String, displayName: String) {
    val block = AddVideoToGalleryContinuation(context, sourceFile, videoPath, displayName, null)
    withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Unit)
}
