package app.camera;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import kotlin.jvm.internal.Intrinsics;
import app.image.UiUtilsKt;

/**
 * This click only closes the settings popup. When the popup is not VISIBLE, nothing happens here.
 */
public final class ClosePopupClickListener implements View.OnClickListener {
    public final CameraFragment cameraFragment;

    public ClosePopupClickListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.cameraFragment;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        // 0 is View.VISIBLE. The reveal is anchored on btnSettings, and SettingsPopupHideLambda is
        // passed as its callback to hide the dummy view.
        if (cameraFragment.getBinding().flSettingsPopup.getVisibility() == View.VISIBLE) {
            LinearLayout flSettingsPopup = cameraFragment.getBinding().flSettingsPopup;
            Intrinsics.checkNotNullExpressionValue(flSettingsPopup, "binding.flSettingsPopup");
            AppCompatImageView appCompatImageView = cameraFragment.getBinding().btnSettings;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.btnSettings");
            UiUtilsKt.revealCircular(flSettingsPopup, appCompatImageView, new SettingsPopupHideLambda(cameraFragment));
            AppCompatImageView appCompatImageView2 = cameraFragment.getBinding().btnSettings;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.btnSettings");
            // Rotates btnSettings from 180 to 0 degrees, so the icon ends in its unrotated
            // orientation.
            UiUtilsKt.rotateView(appCompatImageView2, 180.0f, 0.0f);
        }
    }
}
