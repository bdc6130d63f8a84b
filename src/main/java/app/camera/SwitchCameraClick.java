/*
 * Single-click listener that closes the settings popup and switches the camera facing. It hides
 * the popup through revealCircular with HideDummyViewAction, turns the clicked view 0 to 180
 * degrees, and rebuilds the preview only when toggleFacing returns non-null.
 */
package app.camera;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.UiUtilsKt;
import app.ui.binding.MainScreenBinding;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.common.SingleClickListener;

public final class SwitchCameraClick extends SingleClickListener {
    public final MainScreenBinding binding;
    public final CameraFragment fragment;

    public SwitchCameraClick(MainScreenBinding mainScreenBinding, CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
        this.binding = mainScreenBinding;
    }

    @Override // app.common.SingleClickListener
    public final void onSingleClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        LinearLayout linearLayout = cameraFragment.getBinding().flSettingsPopup;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.flSettingsPopup");
        AppCompatImageView appCompatImageView = cameraFragment.getBinding().btnSettings;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.btnSettings");
        UiUtilsKt.revealCircular(linearLayout, appCompatImageView, new HideDummyViewAction(cameraFragment));
        if (view != null) {
            // The view that was clicked is turned, not btnSettings; a null view skips the turn.
            UiUtilsKt.rotateView(view, 0.0f, 180.0f);
        }
        // A null result from toggleFacing leaves the current preview in place, and only a non-null
        // one calls doInstantiatePreview.
        if (this.binding.cameraView.toggleFacing() != null) {
            this.binding.cameraView.doInstantiatePreview();
        }
    }
}
