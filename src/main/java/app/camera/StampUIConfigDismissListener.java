/*
 * Runs when a dialog shown from StampUIConfigFragment closes and, if the logo_checked preference
 * is true, opens the stamp preview screen. The sliderType it passes depends on option: 0 sends
 * logo, 1 sends logo_position, and any other option does nothing.
 */
package app.camera;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.core.os.BundleKt;
import kotlin.Pair;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampUIConfigFragment;

public final class StampUIConfigDismissListener implements DialogInterface.OnDismissListener {
    public final StampUIConfigFragment fragment;
    public final int option;

    public StampUIConfigDismissListener(StampUIConfigFragment stampUIConfigFragment, int option) {
        this.fragment = stampUIConfigFragment;
        this.option = option;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        StampUIConfigFragment stampUIConfigFragment = this.fragment;
        int option = this.option;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampUIConfigFragment, "this$0");
        // logo_checked defaults to false, so while the preference is unset no option navigates.
        if (stampUIConfigFragment.getPreferences().getBoolean("logo_checked", false)) {
            if (option != 0) {
                if (option == 1) {
                    View view = stampUIConfigFragment.getView();
                    // Navigation is skipped whenever the view is null.
                    if (view != null) {
                        Bundle bundle = BundleKt.bundleOf(new Pair<>("sliderType", "logo_position"));
                        Navigation.findNavController(view).navigate(R.id.action_stamp_ui_config_to_stamp_preview, bundle);
                    }
                }
            } else {
                // Option 0 uses the same action as option 1 and likewise skips navigation when the
                // view is null.
                View view = stampUIConfigFragment.getView();
                if (view != null) {
                    Bundle bundle = BundleKt.bundleOf(new Pair<>("sliderType", "logo"));
                    Navigation.findNavController(view).navigate(R.id.action_stamp_ui_config_to_stamp_preview, bundle);
                }
            }
        }
    }
}
