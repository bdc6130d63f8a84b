// Stand-in for the CameraView library (a camera device): which camera the view shows.
package com.otaliastudios.cameraview.controls;

public enum Facing { BACK, FRONT }
