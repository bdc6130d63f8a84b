/*
 * Single-click listener on StampUIConfigFragment that opens the stamp colour screen. The Bundle's
 * colorType value tells that screen which colour is being chosen.
 */
package app.camera;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.core.os.BundleKt;
import kotlin.Pair;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampUIConfigFragment;

import app.common.SingleClickListener;

public final class StampColorBgClick extends SingleClickListener {
    public final StampUIConfigFragment fragment;

    public StampColorBgClick(StampUIConfigFragment stampUIConfigFragment) {
        this.fragment = stampUIConfigFragment;
    }

    @Override // app.common.SingleClickListener
    public final void onSingleClick(View view) {
        StampUIConfigFragment stampUIConfigFragment = this.fragment;
        // Opens the colour screen with colorType "bgColor". StampColorFontClick uses the same
        // action with "fontColor". Nothing happens while the view is null.
        View fragmentView = stampUIConfigFragment.getView();
        if (fragmentView != null) {
            Bundle bundle = BundleKt.bundleOf(new Pair<>("colorType", "bgColor"));
            // navigate throws IllegalArgumentException when this action is not valid from the
            // current destination, for example after a quick second tap has already left it.
            Navigation.findNavController(fragmentView).navigate(R.id.action_stamp_ui_config_to_stamp_color, bundle);
        }
    }
}
