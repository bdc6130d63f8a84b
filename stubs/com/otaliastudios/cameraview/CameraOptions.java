// Stand-in for the CameraView library (a camera device): what the opened camera supports.
package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;

public class CameraOptions {
    private final Collection<Flash> supportedFlash;

    /** The back camera has every flash mode; the front one has none but OFF. */
    CameraOptions(Facing facing) {
        supportedFlash = Collections.unmodifiableSet(
                facing == Facing.BACK ? EnumSet.allOf(Flash.class) : EnumSet.of(Flash.OFF));
    }

    public Collection<Facing> getSupportedFacing() {
        return Collections.unmodifiableSet(EnumSet.allOf(Facing.class));
    }

    public Collection<Flash> getSupportedFlash() {
        return supportedFlash;
    }
}
