package com.caldetor.datetimelocationproof.utils

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.media.ExifInterface
import android.net.Uri
import app.image.ExifUtilsKt
import app.image.GpsFormatter
import app.image.QueryMediaCoroutine
import app.image.SaveBitmapAsFileCoroutine
import app.image.SaveBitmapCoroutine
import com.caldetor.datetimelocationproof.models.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The IO blocks of these functions are the (Java) suspend lambdas in app.image.
@Suppress("UNCHECKED_CAST")
private fun <T> ioBlock(block: Any) = block as suspend CoroutineScope.() -> T

/**
 * Saves the picture as a JPEG into the gallery (MediaStore, DCIM/<last segment of [exifFolder]>/[fileName]),
 * with the EXIF of the camera's JPEG [inputFile] and the GPS position of [location].
 */
suspend fun Bitmap.writeExifAndSave(
    context: Context,
    location: Location?,
    fileName: String,
    exifFolder: String,
    inputFile: ByteArray?,
) {
    withContext(Dispatchers.IO, ioBlock<Unit>(SaveBitmapCoroutine(context, this, location, fileName, exifFolder, null, inputFile)))
}

/**
 * Saves the picture as the file DCIM/Proof Cam/[fileName].jpg with the EXIF of [inputFile] and the GPS position
 * of [location], then hands the file to [onSaved].
 */
suspend fun Bitmap.saveWithExif(
    context: Context,
    fileName: String,
    location: Location?,
    inputFile: ByteArray?,
    onSaved: (File) -> Unit,
) {
    withContext(Dispatchers.IO, ioBlock<Unit>(SaveBitmapAsFileCoroutine(context, this, location, fileName, null, onSaved, inputFile)))
}

/** The photos and videos of [contentUri] whose folder name contains [dirName], newest first. */
suspend fun getAllMediaDir(context: Context, dirName: String, contentUri: Uri): ArrayList<Media> {
    val media = ArrayList<Media>()
    withContext(Dispatchers.IO, ioBlock<Unit?>(QueryMediaCoroutine(dirName, context, contentUri, media, null)))
    return media
}

/** Writes the EXIF of the camera's JPEG [inputFile] and the GPS position of [location] into the image at [uri]. */
fun writeExifToUri(context: Context, uri: Uri, inputFile: ByteArray?, location: Location?) {
    context.contentResolver.openFileDescriptor(uri, "rw")?.use {
        writeExif(ExifInterface(it.fileDescriptor), inputFile, location)
    }
}

/** Writes the EXIF of the camera's JPEG [inputFile] and the GPS position of [location] into [file]. */
fun writeExifToFile(context: Context, appContext: Context, inputFile: ByteArray?, file: File, location: Location?) {
    writeExif(ExifInterface(file.absolutePath), inputFile, location)
}

private fun writeExif(exif: ExifInterface, inputFile: ByteArray?, location: Location?) {
    if (location != null) {
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GpsFormatter.toExifRational(location.latitude))
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, if (location.latitude < 0) "S" else "N")
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GpsFormatter.toExifRational(location.longitude))
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, if (location.longitude < 0) "W" else "E")
    }
    if (exif.getAttribute(ExifInterface.TAG_DATETIME) == null) {
        exif.setAttribute(ExifInterface.TAG_DATETIME, SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(Date()))
    }
    if (inputFile != null) {
        // Copies the camera's tags over these and saves.
        ExifUtilsKt.copyExifAttributes(ExifInterface(ByteArrayInputStream(inputFile)), exif)
    } else {
        exif.saveAttributes()
    }
}
