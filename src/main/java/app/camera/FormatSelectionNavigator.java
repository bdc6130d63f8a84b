/*
 * A click on the stamp-settings map row navigates to the format selection screen, passing
 * item_name "map" in the arguments bundle.
 */
package app.camera;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampSettingsFragment;

import app.common.SingleClickListener;

/** The map row of stamp settings: opens the format selection with the map types (item_name "map"). */
public final class FormatSelectionNavigator extends SingleClickListener {
    public final StampSettingsFragment fragment;

    public FormatSelectionNavigator(StampSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSingleClick(View view) {
        View fragmentView = fragment.getView();
        // getView is null before the view is created or after it is destroyed; the click is then
        // ignored instead of reaching findNavController.
        if (fragmentView != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "map");
            Navigation.findNavController(fragmentView).navigate(R.id.action_stamp_settings_to_format_selection, bundle);
        }
    }
}
