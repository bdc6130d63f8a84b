/*
 * Handles the flash button. It closes the settings popup and, when the camera reports more than
 * one flash mode, spins the button and 200 ms later steps the flash mode for the current facing
 * through CycleFlashMode. With one or no supported mode, or no camera options yet, the button only
 * spins and the mode stays the same. Front and back modes are kept in separate fragment fields and
 * stored under "flashPosFront" and "flashPosBack", and the matching icon update runs after each
 * step.
 */
package app.camera;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.image.ActionRunnable;
import app.image.RotateAnimationRunnable;
import app.image.UiUtilsKt;
import app.ui.binding.MainScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.common.SingleClickListener;
import androidx.core.content.res.ResourcesCompat;

import java.util.Collection;

/**
 * Flash handling runs through onSingleClick from SingleClickListener rather than a plain onClick.
 */
public final class FlashClickListener extends SingleClickListener {

    public final CameraFragment fragment;
    public final MainScreenBinding binding;

    public FlashClickListener(MainScreenBinding mainScreenBinding, CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
        this.binding = mainScreenBinding;
    }

    @Override // app.common.SingleClickListener
    public final void onSingleClick(View view) {
        LinearLayout popup = this.fragment.getBinding().flSettingsPopup;
        AppCompatImageView settingsButton = this.fragment.getBinding().btnSettings;
        // Closes the popup anchored at btnSettings; HideDummyView hides dummyView as the
        // completion callback.
        UiUtilsKt.revealCircular(popup, settingsButton, new HideDummyView(this.fragment));
        CameraOptions cameraOptions = this.binding.cameraView.getCameraOptions();
        Collection<Flash> supportedFlash;
        Integer flashCount;
        // Null options or a null collection leave flashCount null, which counts as a camera whose
        // mode cannot be cycled.
        if (cameraOptions != null && (supportedFlash = cameraOptions.getSupportedFlash()) != null) {
            flashCount = supportedFlash.size();
        } else {
            flashCount = null;
        }
        // Example: a camera that supports off, on and auto gives 3 and cycles; one that supports
        // only off gives 1 and just spins.
        if (flashCount != null && flashCount.intValue() > 1) {
            AppCompatImageView btnFlash = this.binding.btnFlash;
            CycleFlashMode cycleFlashMode = new CycleFlashMode(this.binding, this.fragment);
            // Both runnables go to the main looper; the mode step is delayed 200 ms after the
            // rotation is posted.
            new Handler(Looper.getMainLooper()).post(new RotateAnimationRunnable(btnFlash));
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(cycleFlashMode), 200L);
        } else {
            AppCompatImageView btnFlash = this.binding.btnFlash;
            // A full-turn spin given as feedback only; no mode or preference changes.
            UiUtilsKt.rotateView(btnFlash, 0.0f, 360.0f);
        }
    }

    /**
     * Completion callback handed to revealCircular; it hides dummyView and returns Unit, as
     * Function0 requires.
     */
    public static final class HideDummyView extends Lambda implements Function0 {

        public final CameraFragment fragment;

        public HideDummyView(CameraFragment cameraFragment) {
            super(0);
            this.fragment = cameraFragment;
        }

        @Override // functions.Function0
        public final Object invoke() {
            View dummyView = this.fragment.getBinding().dummyView;
            UiUtilsKt.hide(dummyView);
            return Unit.INSTANCE;
        }
    }

    /** Steps the flash mode of the current camera facing and stores it. */
    public static final class CycleFlashMode extends Lambda implements Function0 {

        public final MainScreenBinding binding;
        public final CameraFragment fragment;

        public CycleFlashMode(MainScreenBinding mainScreenBinding, CameraFragment cameraFragment) {
            super(0);
            this.binding = mainScreenBinding;
            this.fragment = cameraFragment;
        }

        @Override // functions.Function0
        public final Object invoke() {
            // Only FRONT uses frontFlashMode; every other facing uses backFlashMode.
            if (this.binding.cameraView.getFacing() == Facing.FRONT) {
                AppCompatImageView btnFlash = this.binding.btnFlash;
                // The cycle goes 1 to 2, 2 to 3, 3 to 0, and 0 to 1, setting ic_flash_auto,
                // ic_flash_torch, ic_flash and ic_flash_off for the new modes 2, 3, 0 and 1.
                // Example: mode 3 sets ic_flash and stores 0, and the next click moves to 1.
                if (this.fragment.frontFlashMode == 1) {
                    Resources resources = btnFlash.getContext().getResources();
                    btnFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_flash_auto, null));
                    this.fragment.frontFlashMode = 2;
                    // updateFlashIconFront is called after frontFlashMode is changed, so it runs
                    // with the new mode already set.
                    this.fragment.updateFlashIconFront();
                    // putInt takes the value first and the key second; the stored value always
                    // equals the new field value.
                    this.fragment.getPreferences().putInt(2, "flashPosFront");
                } else if (this.fragment.frontFlashMode == 2) {
                    Resources resources = btnFlash.getContext().getResources();
                    btnFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_flash_torch, null));
                    this.fragment.frontFlashMode = 3;
                    this.fragment.updateFlashIconFront();
                    this.fragment.getPreferences().putInt(3, "flashPosFront");
                } else if (this.fragment.frontFlashMode == 3) {
                    Resources resources = btnFlash.getContext().getResources();
                    btnFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_flash, null));
                    this.fragment.frontFlashMode = 0;
                    this.fragment.updateFlashIconFront();
                    this.fragment.getPreferences().putInt(0, "flashPosFront");
                } else {
                    Resources resources = btnFlash.getContext().getResources();
                    btnFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_flash_off, null));
                    this.fragment.frontFlashMode = 1;
                    this.fragment.updateFlashIconFront();
                    this.fragment.getPreferences().putInt(1, "flashPosFront");
                }
            } else {
                AppCompatImageView btnFlash = this.binding.btnFlash;
                // Same cycle and icons as the front branch, applied to backFlashMode and stored
                // under "flashPosBack".
                if (this.fragment.backFlashMode == 1) {
                    Resources resources = btnFlash.getContext().getResources();
                    btnFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_flash_auto, null));
                    this.fragment.backFlashMode = 2;
                    this.fragment.updateFlashIcon();
                    this.fragment.getPreferences().putInt(2, "flashPosBack");
                } else if (this.fragment.backFlashMode == 2) {
                    Resources resources = btnFlash.getContext().getResources();
                    btnFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_flash_torch, null));
                    this.fragment.backFlashMode = 3;
                    this.fragment.updateFlashIcon();
                    this.fragment.getPreferences().putInt(3, "flashPosBack");
                } else if (this.fragment.backFlashMode == 3) {
                    Resources resources = btnFlash.getContext().getResources();
                    btnFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_flash, null));
                    this.fragment.backFlashMode = 0;
                    this.fragment.updateFlashIcon();
                    this.fragment.getPreferences().putInt(0, "flashPosBack");
                } else {
                    Resources resources = btnFlash.getContext().getResources();
                    btnFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_flash_off, null));
                    this.fragment.backFlashMode = 1;
                    this.fragment.updateFlashIcon();
                    this.fragment.getPreferences().putInt(1, "flashPosBack");
                }
            }
            return Unit.INSTANCE;
        }
    }
}
