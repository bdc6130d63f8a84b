/*
 * Toggles the camera settings popup, then refreshes every option row from CameraFragment's state.
 * When the popup is INVISIBLE it circular-reveals it from the settings button, turns the button 0
 * to 180 degrees, shows dummyView and makes a tap on dummyView close the popup; otherwise it turns
 * the button back and hides the popup through revealCircular with SettingsPopupHideCallback. In
 * both cases the ratio, mirror, sound, grid, timer and focus labels and tints are then set from
 * the fragment's fields, and each row gets a new click listener.
 */
package app.camera;

import androidx.core.content.ContextCompat;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.SingleClickListener;
import app.adapters.TimerColorClickListener;
import app.image.PermissionUtils;
import app.image.ShowOnStartListener;
import app.image.UiUtilsKt;
import app.ui.binding.MainScreenBinding;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class SettingsToggleClick extends SingleClickListener {
    public final CameraFragment fragment;

    public SettingsToggleClick(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // app.common.SingleClickListener
    public final void onSingleClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        // Only INVISIBLE counts as closed; a popup that is VISIBLE or GONE takes the hide branch.
        if (cameraFragment.getBinding().flSettingsPopup.getVisibility() == View.INVISIBLE) {
            LinearLayout popup = cameraFragment.getBinding().flSettingsPopup;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(popup, "binding.flSettingsPopup");
            View settingsButton = cameraFragment.getBinding().btnSettings;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settingsButton, "binding.btnSettings");
            // Reveal the popup in a circle centred on the settings button
            int buttonX = (int) settingsButton.getX();
            // The centre is the button's position in its parent plus half its size, for example x
            // 40 and width 48 give centerX 64; getX includes any translation.
            int centerX = settingsButton.getWidth() / 2 + buttonX;
            int buttonY = (int) settingsButton.getY();
            // The end radius is the popup's diagonal, for example 300 by 400 gives 500, which
            // covers the whole popup from any centre inside it.
            Animator animator = ViewAnimationUtils.createCircularReveal(popup, centerX,
                    settingsButton.getHeight() / 2 + buttonY, 0.0f,
                    (float) Math.hypot(popup.getWidth(), popup.getHeight()));
            animator.setDuration(500L);
            // The popup is still INVISIBLE here and this branch never sets its visibility
            // directly, so showing it is left to ShowOnStartListener.
            animator.addListener(new ShowOnStartListener(popup));
            animator.start();
            AppCompatImageView settingsIcon = cameraFragment.getBinding().btnSettings;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settingsIcon, "binding.btnSettings");
            // The 0 to 180 turn here is undone by the 180 to 0 turn in the hide branch.
            UiUtilsKt.rotateView(settingsIcon, 0.0f, 180.0f);
            View dummyView = cameraFragment.getBinding().dummyView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dummyView, "binding.dummyView");
            // dummyView is made visible and, two lines below, gets ClosePopupClickListener, so a
            // tap on it acts as a close.
            dummyView.setVisibility(View.VISIBLE);
            cameraFragment.getBinding().flSettingsPopup.setOnTouchListener(new ConsumeTouchListener());
            cameraFragment.getBinding().dummyView.setOnClickListener(new ClosePopupClickListener(cameraFragment));
        } else {
            AppCompatImageView settingsIcon = cameraFragment.getBinding().btnSettings;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settingsIcon, "binding.btnSettings");
            UiUtilsKt.rotateView(settingsIcon, 180.0f, 0.0f);
            LinearLayout popup = cameraFragment.getBinding().flSettingsPopup;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(popup, "binding.flSettingsPopup");
            AppCompatImageView settingsButton = cameraFragment.getBinding().btnSettings;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settingsButton, "binding.btnSettings");
            // The icon starts rotating back before revealCircular is handed SettingsPopupHideCallback.
            UiUtilsKt.revealCircular(popup, settingsButton, new SettingsPopupHideCallback(cameraFragment));
        }
        MainScreenBinding binding = cameraFragment.getBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "binding");
        // Refresh the label and tint of every settings option
        int ratioMode = cameraFragment.aspectRatioMode;
        // aspectRatioMode 0 shows 16:9 and 1 shows 4:3; any value other than 0, 1 or 2 leaves the
        // ratio text unchanged.
        if (ratioMode == 0) {
            binding.tvRatio.setText(cameraFragment.getAppContext().getString(R.string.ratio_16_9));
        } else if (ratioMode == 1) {
            binding.tvRatio.setText(cameraFragment.getAppContext().getString(R.string.ratio_4_3));
        } else if (ratioMode == 2) {
            // Mode 2 shows the 1:1 label only when customAspectRatio is set and falls back to the
            // 16:9 label when it is null.
            if (cameraFragment.customAspectRatio == null) {
                binding.tvRatio.setText(cameraFragment.getAppContext().getString(R.string.ratio_16_9));
            } else {
                binding.tvRatio.setText(cameraFragment.getAppContext().getString(R.string.ratio_1_1));
            }
        }
        // An enabled option is tinted blue3 and a disabled one white; mirror, sound, grid and
        // focus all follow this.
        if (cameraFragment.isMirror) {
            binding.tvMirror.setText(cameraFragment.getAppContext().getString(R.string.mirror_on));
            binding.ivMirror.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.blue3));
        } else {
            binding.tvMirror.setText(cameraFragment.getAppContext().getString(R.string.mirror_off));
            binding.ivMirror.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.white));
        }
        // Sound also swaps the icon between ic_sound and ic_sound_off, not just the tint.
        if (cameraFragment.soundEnabled) {
            binding.tvSound.setText(cameraFragment.getAppContext().getString(R.string.sound_on));
            binding.ivSound.setImageDrawable(ContextCompat.getDrawable(cameraFragment.getAppContext(), R.drawable.ic_sound));
            binding.ivSound.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.blue3));
        } else {
            binding.tvSound.setText(cameraFragment.getAppContext().getString(R.string.sound_off));
            binding.ivSound.setImageDrawable(ContextCompat.getDrawable(cameraFragment.getAppContext(), R.drawable.ic_sound_off));
            binding.ivSound.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.white));
        }
        if (cameraFragment.gridEnabled) {
            binding.tvGrid.setText(cameraFragment.getAppContext().getString(R.string.grid_on));
            binding.ivGrid.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.blue3));
            // The grid overlay is shown or hidden only while camera permission is held; without it
            // just the label and tint change.
            if (PermissionUtils.hasCameraPermission(cameraFragment.getAppContext())) {
                cameraFragment.showGrid();
            }
        } else {
            binding.tvGrid.setText(cameraFragment.getAppContext().getString(R.string.grid_off));
            binding.ivGrid.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.white));
            if (PermissionUtils.hasCameraPermission(cameraFragment.getAppContext())) {
                cameraFragment.hideGrid();
            }
        }
        // timerMode 0 is off and white, 1 is three seconds and 2 is five seconds, both blue3; any
        // other value leaves the timer row unchanged.
        int timerMode = cameraFragment.timerMode;
        if (timerMode == 0) {
            binding.tvTimer.setText(cameraFragment.getAppContext().getString(R.string.timer_off));
            binding.ivTimer.setImageDrawable(ContextCompat.getDrawable(cameraFragment.getAppContext(), R.drawable.ic_timer));
            binding.ivTimer.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.white));
        } else if (timerMode == 1) {
            binding.tvTimer.setText(cameraFragment.getAppContext().getString(R.string.timer_3_sec));
            binding.ivTimer.setImageDrawable(ContextCompat.getDrawable(cameraFragment.getAppContext(), R.drawable.ic_timer_3sec));
            binding.ivTimer.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.blue3));
        } else if (timerMode == 2) {
            binding.tvTimer.setText(cameraFragment.getAppContext().getString(R.string.timer_5_sec));
            binding.ivTimer.setImageDrawable(ContextCompat.getDrawable(cameraFragment.getAppContext(), R.drawable.ic_timer_5sec));
            binding.ivTimer.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.blue3));
        }
        // autoFocusEnabled picks between the auto and manual labels with the same blue3 or white
        // tint rule.
        if (cameraFragment.autoFocusEnabled) {
            binding.tvFocus.setText(cameraFragment.getAppContext().getString(R.string.focus_auto));
            binding.ivFocus.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.blue3));
        } else {
            binding.tvFocus.setText(cameraFragment.getAppContext().getString(R.string.focus_manually));
            binding.ivFocus.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.white));
        }
        // Listeners are replaced on each toggle, and each gets the current binding and fragment.
        binding.llRatio.setOnClickListener(new RatioOptionClick(binding, cameraFragment));
        binding.llMirror.setOnClickListener(new MirrorToggleListener(binding, cameraFragment));
        binding.llSound.setOnClickListener(new SoundToggleListener(binding, cameraFragment));
        binding.llGrid.setOnClickListener(new CameraGridToggleListener(binding, cameraFragment));
        // The timer row uses TimerColorClickListener with selector 1 instead of a class of its
        // own.
        binding.llTimer.setOnClickListener(new TimerColorClickListener(binding, 1, cameraFragment));
        binding.llFocus.setOnClickListener(new AutoFocusToggleListener(binding, cameraFragment));
    }
}
