/*
 * Passes every touch to the GestureDetector and reports the event consumed only when the detector
 * handled it; other touches fall through to the view.
 */
package com.caldetor.datetimelocationproof.ui.fragments

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val detector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(
        v: View?,
        motionEvent: MotionEvent
    ): Boolean {
        if (detector.onTouchEvent(motionEvent)) {
            return true
        }
        return false
    }
}
