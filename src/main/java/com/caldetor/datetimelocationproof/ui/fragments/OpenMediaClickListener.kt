/*
 * Click handler that opens the given media in an external viewer. It first passes the settings
 * popup and settings button to revealCircular, then picks a uri. On API 29 and later it tries the
 * REVIEW action. Otherwise, or if that fails, it grants read and write uri access to every app
 * matching ACTION_VIEW and sends that intent. A toast appears only when there is no media at all.
 */
package com.caldetor.datetimelocationproof.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.caldetor.datetimelocationproof.utils.AppOpenManager
import com.caldetor.datetimelocationproof.R
import com.caldetor.datetimelocationproof.models.Media
import app.image.UiUtilsKt
import app.common.SingleClickListener
import java.io.IOException

class OpenMediaClickListener(private val fragment: CameraFragment, private val media: Media?) :
    SingleClickListener() {

    override fun onSingleClick(v: View?) {
        UiUtilsKt.revealCircular(fragment.binding.flSettingsPopup, fragment.binding.btnSettings) {
            UiUtilsKt.hide(fragment.binding.dummyView)
        }
        // The lambda's last expression is an if without an else, so result is Unit whenever media
        // is non-null and null only when media is null. A failed open therefore never shows the
        // toast below.
        val result = media?.let { item ->
            // Use the media's own uri when it can be opened, otherwise the image collection
            val uri: Uri = item.appendedIdUri?.let {
                // The media's uri is kept only if a read descriptor opens. A null descriptor or an
                // IOException, which includes a missing file, yields null and selects the image
                // collection uri.
                try {
                    fragment.requireContext()
                        .contentResolver
                        .openFileDescriptor(it, "r")
                        ?.let { descriptor ->
                            descriptor.close()
                            // The descriptor is closed at once; opening it only checks that the
                            // uri is readable.
                            it
                        }
                } catch (ex: IOException) {
                    null
                }
            } ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            var revStateSet = false
            // SDK_INT > 28 means API 29 and later. revStateSet records whether the REVIEW activity
            // started, so that the ACTION_VIEW fallback is skipped.
            if (Build.VERSION.SDK_INT > 28) {
                try {
                    AppOpenManager.galleryOpened = true
                    AppOpenManager.galleryOpenCount++
                    fragment.startActivity(Intent("com.android.camera.action.REVIEW", uri))
                    revStateSet = true
                } catch (exception: ActivityNotFoundException) {
                    exception.printStackTrace()
                }
            }

            if (!revStateSet) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                val resInfoList = fragment.requireContext()
                    .packageManager.queryIntentActivities(intent, MATCH_DEFAULT_ONLY)

                // Each app that can handle ACTION_VIEW for this uri gets read and write access
                // before the intent is sent, so the chosen viewer can open it.
                for (resolveInfo in resInfoList) {
                    val packageName: String = resolveInfo.activityInfo.packageName
                    fragment.requireContext().grantUriPermission(
                        packageName,
                        uri,
                        FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION
                    )
                }

                // Check that an activity can handle the intent
                if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                    // If no activity resolves, nothing is started and no message is shown.
                    try {
                        AppOpenManager.galleryOpened = true
                        AppOpenManager.galleryOpenCount++
                        fragment.startActivity(intent)
                    } catch (ex: SecurityException) {
                        ex.printStackTrace()
                    }
                }
            }
        }

        if (result == null) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.no_image_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
