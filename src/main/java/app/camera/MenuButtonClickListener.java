/*
 * Handles the menu button. If the settings button is visible, it reveals the settings popup from
 * that button and rotates the button. In every case it then opens the right-hand drawer.
 */
package app.camera;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.image.UiUtilsKt;

public final class MenuButtonClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public MenuButtonClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        // 0 is View.VISIBLE. Reveal and rotation run only while btnSettings is visible;
        // the drawer opens every time.
        if (cameraFragment.getBinding().btnSettings.getVisibility() == View.VISIBLE) {
            LinearLayout popup = cameraFragment.getBinding().flSettingsPopup;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(popup, "binding.flSettingsPopup");
            AppCompatImageView settingsButton = cameraFragment.getBinding().btnSettings;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settingsButton, "binding.btnSettings");
            // The popup is revealed from btnSettings, with a HideDummyViewAction for this fragment
            // passed along. The button is then rotated with the arguments 180 and 0.
            UiUtilsKt.revealCircular(popup, settingsButton, new HideDummyViewAction(cameraFragment));
            AppCompatImageView appCompatImageView2 = cameraFragment.getBinding().btnSettings;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.btnSettings");
            UiUtilsKt.rotateImage(appCompatImageView2, 180.0f, 0.0f);
        }
        cameraFragment.getBinding().drawerRight.open();
    }
}
