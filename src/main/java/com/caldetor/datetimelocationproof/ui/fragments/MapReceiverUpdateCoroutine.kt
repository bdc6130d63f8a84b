/*
 * Suspending wrapper that refreshes the fragment's map marker when run.
 */
package com.caldetor.datetimelocationproof.ui.fragments

class MapReceiverUpdateCoroutine(private val fragment: CameraFragment) {

    suspend fun run() {
        fragment.updateMapMarker()
    }
}
