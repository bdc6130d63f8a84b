/*
 * Click listener that closes the camera screen's settings popup. It passes the popup, the settings
 * button and a SettingsPopupHideLambda to revealCircular. It then rotates the settings icon from
 * 180 back to 0 degrees.
 */
package app.camera;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import kotlin.jvm.internal.Intrinsics;
import app.image.UiUtilsKt;

public final class ClosePopupClickListener implements View.OnClickListener {
    public final CameraFragment cameraFragment;

    public ClosePopupClickListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only acts while the popup is VISIBLE, so a click while it is hidden or gone does nothing
        // and cannot replay the closing animation or icon rotation.
        if (cameraFragment.getBinding().flSettingsPopup.getVisibility() == View.VISIBLE) {
            LinearLayout flSettingsPopup = cameraFragment.getBinding().flSettingsPopup;
            Intrinsics.checkNotNullExpressionValue(flSettingsPopup, "binding.flSettingsPopup");
            AppCompatImageView settingsButton = cameraFragment.getBinding().btnSettings;
            Intrinsics.checkNotNullExpressionValue(settingsButton, "binding.btnSettings");
            UiUtilsKt.revealCircular(flSettingsPopup, settingsButton, new SettingsPopupHideLambda(cameraFragment));
            AppCompatImageView settingsIcon = cameraFragment.getBinding().btnSettings;
            Intrinsics.checkNotNullExpressionValue(settingsIcon, "binding.btnSettings");
            // Rotating from 180 to 0 undoes the half turn given to the icon, so its final angle is
            // 0 whatever it showed before.
            UiUtilsKt.rotateView(settingsIcon, 180.0f, 0.0f);
        }
    }
}
