/*
 * Single-click handler for the logo position entry. When logo_checked is true, it opens the stamp
 * preview destination with sliderType logo_position. Otherwise it shows the fragment's logo toggle
 * dialog with argument 1.
 */
package app.camera;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.core.os.BundleKt;
import kotlin.Pair;

import app.common.SingleClickListener;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampUIConfigFragment;

public final class OpenLogoPositionAction extends SingleClickListener {
    public final StampUIConfigFragment stampConfigFragment;

    public OpenLogoPositionAction(StampUIConfigFragment stampUIConfigFragment) {
        this.stampConfigFragment = stampUIConfigFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        StampUIConfigFragment stampUIConfigFragment = this.stampConfigFragment;
        // logo_checked defaults to false, so with no saved value the dialog path runs.
        if (stampUIConfigFragment.getPreferences().getBoolean("logo_checked", false)) {
            View fragmentView = stampUIConfigFragment.getView();
            if (fragmentView != null) {
                Bundle bundle = BundleKt.bundleOf(new Pair<>("sliderType", "logo_position"));
                Navigation.findNavController(fragmentView).navigate(R.id.action_stamp_ui_config_to_stamp_preview, bundle);
            }
        } else {
            // OpenLogoSettingsAction passes 0 here for the same case, so the two entry points
            // reach the dialog with different values.
            StampUIConfigFragment.showLogoToggleDialog(stampUIConfigFragment, 1);
        }
    }
}
