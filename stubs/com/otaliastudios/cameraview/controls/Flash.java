// Stand-in for the CameraView library (a camera device): the flash modes a camera may support.
package com.otaliastudios.cameraview.controls;

public enum Flash { OFF, ON, AUTO, TORCH }
