/*
 * Single-click handler that navigates from the stamp config screen to the font style selection
 * destination. The argument bundle sets item_name to fontStyle.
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

public final class OpenFontStyleSelectionAction extends SingleClickListener {
    public final StampUIConfigFragment stampConfigFragment;

    public OpenFontStyleSelectionAction(StampUIConfigFragment stampUIConfigFragment) {
        this.stampConfigFragment = stampUIConfigFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        Fragment stampUIConfigFragment = this.stampConfigFragment;
        View fragmentView = stampUIConfigFragment.getView();
        // A null view, before the fragment's view exists or after it is destroyed, makes the click
        // a no-op rather than a crash in findNavController.
        if (fragmentView != null) {
            Bundle bundle = BundleKt.bundleOf(new Pair<>("item_name", "fontStyle"));
            Navigation.findNavController(fragmentView).navigate(R.id.action_stamp_ui_config_to_font_style_selection, bundle);
        }
    }
}
