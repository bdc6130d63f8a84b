/*
 * On a single click, navigates from stamp settings to logo selection through the fragment's
 * NavController, with no arguments.
 */
package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampSettingsFragment;

import app.common.SingleClickListener;
import androidx.navigation.Navigation;

public final class LogoSelectionNavigator extends SingleClickListener {

    public final StampSettingsFragment fragment;

    public LogoSelectionNavigator(StampSettingsFragment stampSettingsFragment) {
        this.fragment = stampSettingsFragment;
    }

    @Override // app.common.SingleClickListener
    public final void onSingleClick(View view) {
        View fragmentView = this.fragment.getView();
        // Before the fragment has a view, or after its view is destroyed, getView is null and the
        // click does nothing.
        if (fragmentView != null) {
            Navigation.findNavController(fragmentView).navigate(R.id.action_stamp_settings_to_logo_selection, null);
        }
    }
}
