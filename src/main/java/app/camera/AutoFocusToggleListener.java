/*
 * Flips the fragment's autoFocusEnabled flag on each click and remaps the camera view's tap
 * gesture. It then shows the new state in the tvLocation label and in the btnGallery icon tint,
 * and saves the flag under the preference key "autoFocus". The fragment owns the flag and the
 * camera binding, and this listener reads and writes them on every click.
 */
package app.camera;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.ui.binding.MainScreenBinding;

/**
 * Keeps references to the fragment and the screen binding it was built with, so each click acts on
 * the fragment's current flag, not on a value captured at construction.
 */
public final class AutoFocusToggleListener implements View.OnClickListener {
    public final CameraFragment fragment;
    public final MainScreenBinding binding;

    public AutoFocusToggleListener(MainScreenBinding mainScreenBinding, CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
        this.binding = mainScreenBinding;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        MainScreenBinding mainScreenBinding = this.binding;
        // The Kotlin intrinsics throw with the given name if either captured object is null, so
        // nothing below runs against a missing fragment or binding.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_initSettingsClick");
        CameraView cameraView = cameraFragment.getBinding().cameraView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cameraView, "binding.cameraView");
        Gesture gesture = Gesture.TAP;
        cameraView.mapGesture(gesture, cameraFragment.autoFocusEnabled ? GestureAction.AUTO_FOCUS : GestureAction.NONE);
        // Flipped after the gesture mapping, so the text, tint and saved value below all follow
        // the new state; for example, true becomes false and the label shows focus_manually with a
        // white tint.
        cameraFragment.autoFocusEnabled = !cameraFragment.autoFocusEnabled;
        TextView textView = mainScreenBinding.tvLocation;
        Context appContext = cameraFragment.getAppContext();
        ImageView imageView = mainScreenBinding.btnGallery;
        if (cameraFragment.autoFocusEnabled) {
            textView.setText(appContext.getString(R.string.focus_auto));
            imageView.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.blue3));
        } else {
            textView.setText(appContext.getString(R.string.focus_manually));
            imageView.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.white));
        }
        // Saved last, so the stored value is the same as the flag the UI was just updated to.
        cameraFragment.getPreferences().putBoolean2("autoFocus", cameraFragment.autoFocusEnabled);
    }
}
