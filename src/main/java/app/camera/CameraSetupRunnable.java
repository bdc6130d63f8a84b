/*
 * Wires up the camera screen when run. It ties the CameraView to the fragment's lifecycle and
 * listeners and loads the fade-out animation into fragment.fadeOutAnimation. It sets click and
 * touch handlers on the mode tabs, flash, capture, settings, stamp and camera-switch buttons. It
 * also applies the fragment's grid choice and picks the flash icon for the current facing. Each
 * handler is given the fragment, and some also the binding, so they all act on shared fragment
 * state.
 */
package app.camera;

import android.view.GestureDetector;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Grid;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.image.PermissionUtils;
import app.ui.binding.MainScreenBinding;
import com.caldetor.datetimelocationproof.ui.fragments.GestureTouchListener;

public final class CameraSetupRunnable implements Runnable {

    public final MainScreenBinding binding;
    public final CameraFragment fragment;

    public CameraSetupRunnable(MainScreenBinding mainScreenBinding, CameraFragment cameraFragment) {
        this.binding = mainScreenBinding;
        this.fragment = cameraFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainScreenBinding binding = this.binding;
        CameraFragment fragment = this.fragment;
        binding.cameraView.setLifecycleOwner(fragment);
        binding.cameraView.setRestartAppListener(fragment);
        binding.cameraView.addCameraListener(fragment.new CameraEventListener());
        Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.fade_out);
        fragment.fadeOutAnimation = animation;
        // If loadAnimation returns null, fadeOutAnimation stays null and no
        // ExposureAnimationListener is attached.
        if (animation != null) {
            animation.setAnimationListener(new ExposureAnimationListener(fragment));
        }
        fragment.getBinding().cameraView.setSwipeCallback(fragment.swipeCallback);
        fragment.getBinding().modeTabPrimary.setOnClickListener(new PrimaryModeClickListener(fragment));
        fragment.getBinding().modeTabSecondary.setOnClickListener(new SecondaryModeClickListener(fragment));
        GestureDetector detector = new GestureDetector(fragment.getAppContext(), fragment.gestureListener);
        // Touches on the CameraView go through this detector to fragment.gestureListener.
        fragment.getBinding().cameraView.setOnTouchListener(new GestureTouchListener(detector));
        if (fragment.gridEnabled) {
            binding.cameraView.setGrid(Grid.DRAW_3X3);
            // The grid is set on the CameraView in either case; the overlay is only shown or
            // hidden when PermissionUtils.hasPermissions is true.
            if (PermissionUtils.hasPermissions(fragment.getAppContext())) {
                fragment.showGridOverlay();
            }
        } else {
            binding.cameraView.setGrid(Grid.OFF);
            if (PermissionUtils.hasPermissions(fragment.getAppContext())) {
                fragment.hideGridOverlay();
            }
        }
        // Only BACK uses updateFlashIcon; any other facing uses updateFlashIconFront.
        if (binding.cameraView.getFacing() == Facing.BACK) {
            fragment.updateFlashIcon();
        } else {
            fragment.updateFlashIconFront();
        }
        binding.btnStampUi.setOnClickListener(new StampUiClickListener(fragment));
        binding.btnStampSettings.setOnClickListener(new StampSettingsClickListener(fragment));
        binding.btnFlash.setOnClickListener(new FlashClickListener(binding, fragment));
        binding.btnCapture.setOnTouchListener(new CaptureTouchListener(binding, fragment));
        binding.btnSettings.setOnClickListener(new SettingsToggleClick(fragment));
        binding.btnSwitchCamera.setOnClickListener(new SwitchCameraClick(binding, fragment));
    }
}
