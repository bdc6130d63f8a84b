/*
 * Cycles the camera aspect-ratio mode on each click, then updates the label, saves the new mode to
 * preferences and calls applyAspectRatio last, after both fields are set.
 */
package app.camera;

import android.view.View;

import app.ui.binding.MainScreenBinding;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

/** The ratio row of the settings popup: 16:9, 4:3, 1:1, then 16:9 again. */
public final class RatioOptionClick implements View.OnClickListener {
    public final MainScreenBinding binding;
    public final CameraFragment fragment;

    public RatioOptionClick(MainScreenBinding binding, CameraFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Modes wrap 0, 1, 2, 0: from mode 2 the next click gives (2 + 1) % 3 = 0.
        fragment.aspectRatioMode = (fragment.aspectRatioMode + 1) % 3;
        // Only mode 2 sets a custom ratio of 1. Modes 0 and 1 clear it to null.
        fragment.customAspectRatio = fragment.aspectRatioMode == 2 ? 1 : null;
        int label = fragment.aspectRatioMode == 0 ? R.string.ratio_16_9 : fragment.aspectRatioMode == 1 ? R.string.ratio_4_3 : R.string.ratio_1_1;
        binding.tvRatio.setText(fragment.getAppContext().getString(label));
        fragment.getPreferences().putInt(fragment.aspectRatioMode, "aspectRatio");
        fragment.applyAspectRatio();
    }
}
