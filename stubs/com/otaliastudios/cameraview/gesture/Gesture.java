// Stand-in for the CameraView library (a camera device): the touch gestures an action can be mapped to.
package com.otaliastudios.cameraview.gesture;

public enum Gesture { PINCH, TAP, LONG_TAP, SCROLL_HORIZONTAL, SCROLL_VERTICAL }
