// Stand-in for the CameraView library (a camera device): whether the camera takes pictures or videos.
package com.otaliastudios.cameraview.controls;

public enum Mode { PICTURE, VIDEO }
