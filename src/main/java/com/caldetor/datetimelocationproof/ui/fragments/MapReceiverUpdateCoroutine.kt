package com.caldetor.datetimelocationproof.ui.fragments

/**
 * run only delegates to the fragment's updateMapMarker.
 */
class MapReceiverUpdateCoroutine(private val viewModel: CameraFragment) {

    suspend fun run() {
        viewModel.updateMapMarker()
    }
}
