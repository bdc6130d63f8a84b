// Stand-in for the CameraView library (a camera device): whether videos record sound.
package com.otaliastudios.cameraview.controls;

public enum Audio { OFF, ON, MONO, STEREO }
