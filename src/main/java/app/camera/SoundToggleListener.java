/*
 * Toggles the shutter sound setting on each click. It flips the fragment's soundEnabled flag,
 * updates the txtSound label and the btnLock icon and tint to match, and saves the flag under
 * "isSound".
 */
package app.camera;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.ui.binding.MainScreenBinding;

public final class SoundToggleListener implements View.OnClickListener {
    public final MainScreenBinding binding;
    public final CameraFragment fragment;

    public SoundToggleListener(MainScreenBinding mainScreenBinding, CameraFragment cameraFragment) {
        this.binding = mainScreenBinding;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        int stringRes;
        MainScreenBinding mainScreenBinding = this.binding;
        CameraFragment cameraFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_initSettingsClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        TextView textView = mainScreenBinding.txtSound;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "txtSound");
        // The label is picked from the old value and says what the click turns the sound to: sound
        // that was on shows sound_off, and sound that was off shows sound_on.
        boolean wasEnabled = cameraFragment.soundEnabled;
        if (wasEnabled) {
            stringRes = R.string.sound_off;
        } else {
            stringRes = R.string.sound_on;
        }
        // The label string is resolved through the text view's own context, while the drawables
        // and colors below use the fragment's app context.
        textView.setText(textView.getContext().getString(stringRes));
        cameraFragment.soundEnabled = !wasEnabled;
        AppCompatImageView appCompatImageView = mainScreenBinding.btnLock;
        Context appContext = cameraFragment.getAppContext();
        // Reads the new value after the flip: on gives ic_sound with a blue3 tint, and off gives
        // ic_sound_off with a white tint.
        if (cameraFragment.soundEnabled) {
            appCompatImageView.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_sound));
            mainScreenBinding.btnLock.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.blue3));
        } else {
            appCompatImageView.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_sound_off));
            mainScreenBinding.btnLock.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.white));
        }
        // Saved after the UI update, so the stored "isSound" matches what the icon now shows.
        cameraFragment.getPreferences().putBoolean2("isSound", cameraFragment.soundEnabled);
    }
}
