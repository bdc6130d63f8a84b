// Stand-in for the CameraView library (a camera device): a finished recording, the file written at the asked path.
package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;

public class VideoResult {
    private final File file;
    private final Size size;
    private final Facing facing;
    private final boolean snapshot;

    VideoResult(File file, Size size, Facing facing, boolean snapshot) {
        this.file = file;
        this.size = size;
        this.facing = facing;
        this.snapshot = snapshot;
    }

    public File getFile() {
        return file;
    }

    public Size getSize() {
        return size;
    }

    public Facing getFacing() {
        return facing;
    }

    public boolean isSnapshot() {
        return snapshot;
    }
}
