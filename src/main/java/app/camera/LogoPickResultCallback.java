/*
 * Receives an activity result as an Object, casts it to Uri and passes it to applyLogo; a null
 * result applies nothing, and a result of any other type fails the cast.
 */
package app.camera;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.caldetor.datetimelocationproof.ui.fragments.LogoSelectionFragment;

public final class LogoPickResultCallback implements ActivityResultCallback {

    public final LogoSelectionFragment fragment;

    public LogoPickResultCallback(LogoSelectionFragment logoSelectionFragment) {
        this.fragment = logoSelectionFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        if (uri != null) {
            fragment.applyLogo(uri);
        }
    }
}
