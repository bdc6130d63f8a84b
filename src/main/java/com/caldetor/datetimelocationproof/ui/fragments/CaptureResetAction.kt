/*
 * Re-enables the fragment's gestures when invoked as a () -> Unit callback.
 */
package com.caldetor.datetimelocationproof.ui.fragments

class CaptureResetAction(private val fragment: CameraFragment) : () -> Unit {
    override fun invoke() {
        fragment.enableGestures()
    }
}
