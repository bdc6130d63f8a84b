/*
 * Runs once after a layout pass. On API 28 and later, if the root window insets report a display
 * cutout, the fragment's rlRoot gets a top margin equal to the cutout's safe top inset. The
 * listener then unregisters itself. With no cutout, or on older APIs, it only unregisters.
 */
package com.caldetor.datetimelocationproof.ui.fragments

import android.annotation.SuppressLint
import android.os.Build
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout

class CutoutTopMarginListener(
    private val layout: DrawerLayout,
    private val observer: ViewTreeObserver,
    private val fragment: CameraFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    @SuppressLint("ObsoleteSdkInt")
    override fun onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            fragment.requireActivity().window.decorView.rootWindowInsets.displayCutout?.let { displayCutout ->
                // Top margin to avoid cutout
                fragment.binding.rlRoot
                    .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = displayCutout.safeInsetTop
                    }
            }
        }

        // A ViewTreeObserver that is no longer alive throws when a listener is removed, so the
        // layout's current observer is used instead in that case.
        val viewTreeObserver = if (observer.isAlive) observer else layout.viewTreeObserver
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
