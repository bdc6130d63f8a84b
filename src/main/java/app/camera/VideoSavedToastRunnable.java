/*
 * Runnable that, on the thread it is posted to, shows the short video_saved toast, then invokes
 * onDone and reloads the gallery thumbnail.
 */
package app.camera;

import android.widget.Toast;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import kotlin.jvm.functions.Function0;

public final class VideoSavedToastRunnable implements Runnable {
    public final CameraFragment cameraFragment;
    public final Function0 onDone;

    public VideoSavedToastRunnable(CameraFragment cameraFragment, Function0 onDone) {
        this.cameraFragment = cameraFragment;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        Toast.makeText(cameraFragment.getAppContext(), cameraFragment.getResources().getString(R.string.video_saved), Toast.LENGTH_SHORT).show();
        // onDone runs after the toast is shown and before the thumbnail reload, so any change it
        // makes is in place when loadGalleryThumbnail runs.
        onDone.invoke();
        cameraFragment.loadGalleryThumbnail();
    }
}
