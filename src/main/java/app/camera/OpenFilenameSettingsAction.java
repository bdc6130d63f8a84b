/*
 * Single-click handler on the stamp config screen that navigates, with no arguments, to the
 * filename settings destination through the fragment's NavController.
 */
package app.camera;

import android.view.View;

import androidx.navigation.Navigation;

import androidx.fragment.app.Fragment;

import app.common.SingleClickListener;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampUIConfigFragment;

public final class OpenFilenameSettingsAction extends SingleClickListener {
    public final StampUIConfigFragment stampConfigFragment;

    public OpenFilenameSettingsAction(StampUIConfigFragment stampUIConfigFragment) {
        this.stampConfigFragment = stampUIConfigFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        Fragment stampUIConfigFragment = this.stampConfigFragment;
        View fragmentView = stampUIConfigFragment.getView();
        // getView is null before the view is created or after it is destroyed. The click is then
        // dropped instead of failing in findNavController.
        if (fragmentView != null) {
            Navigation.findNavController(fragmentView).navigate(R.id.action_stamp_ui_config_to_filename, null);
        }
    }
}
