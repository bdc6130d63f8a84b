package picker;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.caldetor.datetimelocationproof.ui.fragments.LogoSelectionFragment;

/** The image picked for a new logo goes to the crop screen; nothing picked, nothing happens. */
public final class PickImageCallback implements ActivityResultCallback<Uri> {
    public final LogoSelectionFragment fragment;

    public PickImageCallback(LogoSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri != null) {
            fragment.launchCrop(uri);
        }
    }
}
