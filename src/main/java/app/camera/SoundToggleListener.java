package app.camera;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.ui.binding.MainScreenBinding;

/**
 * Toggles the fragment's sound flag, updates the txtSound label and the btnLock icon and tint, and
 * saves the flag under "isSound".
 */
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
        int ignored = CameraFragment.UNUSED_CONSTANT;
        gb.j_2.e("$this_initSettingsClick", mainScreenBinding);
        gb.j_2.e("this$0", cameraFragment);
        TextView textView = mainScreenBinding.txtSound;
        gb.j_2.d("txtSound", textView);
        boolean wasEnabled = cameraFragment.soundEnabled;
        // The label is picked from the state before the toggle: turning sound off shows sound_off,
        // turning it on shows sound_on.
        if (wasEnabled) {
            stringRes = R.string.sound_off;
        } else {
            stringRes = R.string.sound_on;
        }
        textView.setText(textView.getContext().getString(stringRes));
        cameraFragment.soundEnabled = !wasEnabled;
        AppCompatImageView appCompatImageView = mainScreenBinding.btnLock;
        Context appContext = cameraFragment.getAppContext();
        // Icon and tint follow the new state: ic_sound with blue3 when on, ic_sound_off with white
        // when off.
        if (cameraFragment.soundEnabled) {
            Object contextCompat = f0.a_2.a;
            appCompatImageView.setImageDrawable(f0.a_2.c_2.b(appContext, R.drawable.ic_sound));
            mainScreenBinding.btnLock.setColorFilter(f0.a_2.b(cameraFragment.getAppContext(), R.color.blue3));
        } else {
            Object contextCompat2 = f0.a_2.a;
            appCompatImageView.setImageDrawable(f0.a_2.c_2.b(appContext, R.drawable.ic_sound_off));
            mainScreenBinding.btnLock.setColorFilter(f0.a_2.b(cameraFragment.getAppContext(), R.color.white));
        }
        // Saved last so the stored value equals the flag just applied to the views.
        cameraFragment.getPreferences().putBoolean2("isSound", cameraFragment.soundEnabled);
    }
}
