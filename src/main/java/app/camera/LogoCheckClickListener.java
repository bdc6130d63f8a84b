/*
 * Saves on every click, reading the state from the binding rather than from the clicked view, so
 * the stored value is whatever switchAttr reports at that moment.
 */
package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.StampSettingsFragment;

import databinding.FragmentStampSettingsBinding;

/** The logo switch of stamp settings: keeps its state as "logo_checked". */
public final class LogoCheckClickListener implements View.OnClickListener {
    public final StampSettingsFragment fragment;
    public final FragmentStampSettingsBinding binding;

    public LogoCheckClickListener(StampSettingsFragment fragment, FragmentStampSettingsBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPreferences().putBoolean("logo_checked", binding.logo.switchAttr.isChecked());
    }
}
