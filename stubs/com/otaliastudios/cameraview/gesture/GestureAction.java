// Stand-in for the CameraView library (a camera device): what a mapped gesture does.
package com.otaliastudios.cameraview.gesture;

public enum GestureAction {
    NONE, AUTO_FOCUS, TAKE_PICTURE, TAKE_PICTURE_SNAPSHOT, ZOOM, EXPOSURE_CORRECTION, FILTER_CONTROL_1, FILTER_CONTROL_2
}
