/*
 * Writes the switch's new checked state straight from the change callback, so each toggle,
 * including one made by setChecked from code, updates "map_checked".
 */
package app.camera;

import android.widget.CompoundButton;

import com.caldetor.datetimelocationproof.ui.fragments.StampSettingsFragment;

/** The map switch of stamp settings: keeps its state as "map_checked". */
public final class MapCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final StampSettingsFragment fragment;

    public MapCheckListener(StampSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.getPreferences().putBoolean("map_checked", isChecked);
    }
}
