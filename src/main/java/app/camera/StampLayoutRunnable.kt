/*
 * Lays out the stamp overlay or switches its map views, run as a Runnable against a
 * CameraFragment's binding. With kind 0 it rotates rotateLayout to the device rotation and sizes
 * and anchors it on the chosen edge; any other kind hides imgMap and shows rlMap.
 */
package app.camera

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment
import app.image.PermissionUtils
import enums.PositionUtils

class StampLayoutRunnable(
    private val fragment: CameraFragment,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The rotation is truncated to Int, and that same value picks the layout case
                // below.
                fragment.binding.rotateLayout.setAngle(fragment.deviceRotation.toInt())

                // lp is changed in place, and only rotations of exactly 0, 90, 180 or 270 touch
                // it.
                val lp = fragment.binding.rotateLayout.layoutParams as FrameLayout.LayoutParams
                val rotation = fragment.deviceRotation.toInt()

                when (rotation) {
                    0 -> {
                        lp.width = FrameLayout.LayoutParams.WRAP_CONTENT
                        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT
                        // Direction values other than 0 and 1 leave gravity unchanged.
                        when (PositionUtils.direction(fragment.stampPosition)) {
                            0 -> lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                            1 -> lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        }
                    }
                    90 -> {
                        // Multiplying before dividing keeps integer precision, so a 1000 px
                        // preview gives 700; an unmeasured preview gives 0, which keeps the old
                        // height.
                        val res = (fragment.binding.flPreview.getHeight() * 70) / 100
                        if (res > 0) lp.height = res
                        lp.width = FrameLayout.LayoutParams.WRAP_CONTENT
                        when (PositionUtils.direction(fragment.stampPosition)) {
                            0 -> lp.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            1 -> lp.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        }
                    }
                    180 -> {
                        lp.width = FrameLayout.LayoutParams.WRAP_CONTENT
                        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT
                        // These gravities are the reverse of the 0 case.
                        when (PositionUtils.direction(fragment.stampPosition)) {
                            0 -> lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            1 -> lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        }
                    }
                    270 -> {
                        val res = (fragment.binding.flPreview.getHeight() * 70) / 100
                        if (res > 0) lp.height = res
                        lp.width = FrameLayout.LayoutParams.WRAP_CONTENT
                        when (PositionUtils.direction(fragment.stampPosition)) {
                            0 -> lp.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                            1 -> lp.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        }
                    }
                }
                // The 8 dp padding applies whatever the rotation.
                fragment.binding.stampLayout.llStamp.setPadding(PermissionUtils.dpToPx(8), PermissionUtils.dpToPx(8), PermissionUtils.dpToPx(8),
                    PermissionUtils.dpToPx(8))
            }
            else -> {
                // INVISIBLE keeps imgMap's space in the layout.
                fragment.binding.stampLayout.imgMap.visibility = View.INVISIBLE
                fragment.binding.stampLayout.rlMap.visibility = View.VISIBLE
            }
        }
    }
}
