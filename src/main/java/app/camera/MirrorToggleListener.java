/*
 * Click handler that flips the camera fragment's isMirror flag. It updates the mirror label, tints
 * the mode button and saves the new value under the isMirror preference.
 */
package app.camera;

import androidx.core.content.ContextCompat;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.MainScreenBinding;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MirrorToggleListener implements View.OnClickListener {
    public final MainScreenBinding settingsBinding;
    public final CameraFragment cameraFragment;

    public MirrorToggleListener(MainScreenBinding mainScreenBinding, CameraFragment cameraFragment) {
        this.settingsBinding = mainScreenBinding;
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        MainScreenBinding mainScreenBinding = this.settingsBinding;
        Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_initSettingsClick");
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        TextView textView = mainScreenBinding.txtMirror;
        Intrinsics.checkNotNullExpressionValue(textView, "txtMirror");
        boolean wasMirrored = cameraFragment.isMirror;
        // The label is chosen from the old value: if mirroring was on, it now reads mirror_off,
        // matching the flip below.
        textView.setText(textView.getContext().getString(wasMirrored ? R.string.mirror_off : R.string.mirror_on));
        boolean mirrored = !wasMirrored;
        cameraFragment.isMirror = mirrored;
        // Example: isMirror false before the click becomes true, the label shows mirror_on and the
        // button turns blue3. Another click sets it back to false, mirror_off and white.
        mainScreenBinding.btnMode.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), mirrored ? R.color.blue3 : R.color.white));
        cameraFragment.getPreferences().putBoolean("isMirror", mirrored);
    }
}
