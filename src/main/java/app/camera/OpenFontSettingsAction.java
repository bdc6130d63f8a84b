/*
 * Single-click handler that opens the stamp preview destination with sliderType set to font. The
 * logo, logo position and stamp position actions reach the same destination with other sliderType
 * values.
 */
package app.camera;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.core.os.BundleKt;
import kotlin.Pair;

import androidx.fragment.app.Fragment;

import app.common.SingleClickListener;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampUIConfigFragment;

public final class OpenFontSettingsAction extends SingleClickListener {
    public final StampUIConfigFragment stampConfigFragment;

    public OpenFontSettingsAction(StampUIConfigFragment stampUIConfigFragment) {
        this.stampConfigFragment = stampUIConfigFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        Fragment stampUIConfigFragment = this.stampConfigFragment;
        View fragmentView = stampUIConfigFragment.getView();
        // Without a view there is no NavController to find, so the click does nothing.
        if (fragmentView != null) {
            Bundle bundle = BundleKt.bundleOf(new Pair<>("sliderType", "font"));
            Navigation.findNavController(fragmentView).navigate(R.id.action_stamp_ui_config_to_stamp_preview, bundle);
        }
    }
}
