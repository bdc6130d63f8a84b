/*
 * Animates the capture button on touch and starts a capture on release. A press shrinks btnCapture
 * to 95% and shows the pressed icon. Release or cancel scales it back to 100% over 200 ms and sets
 * the idle icon, and only a release then closes the settings popup and calls captureMedia. Which
 * icon is shown depends on fragment.captureMode, and in the other mode on whether the CameraView
 * is recording and on fragment.captureState.
 */
package app.camera;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.image.UiUtilsKt;
import app.ui.binding.MainScreenBinding;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class CaptureTouchListener implements View.OnTouchListener {

    public final MainScreenBinding binding;
    public final CameraFragment fragment;

    public CaptureTouchListener(MainScreenBinding mainScreenBinding, CameraFragment cameraFragment) {
        this.binding = mainScreenBinding;
        this.fragment = cameraFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MainScreenBinding binding = this.binding;
        CameraFragment fragment = this.fragment;
        Integer action;
        // A null event leaves action null, which matches neither branch below, so nothing happens.
        if (motionEvent != null) {
            action = motionEvent.getAction();
        } else {
            action = null;
        }
        // Default icon for the release path; it is replaced by ic_video_stop when the check below
        // holds.
        int iconRes = R.drawable.ic_video_record;
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. A cancel restores the
        // size and icon but does not capture; other actions do neither.
        if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
            if (action != null && (action.intValue() == MotionEvent.ACTION_UP || action.intValue() == MotionEvent.ACTION_CANCEL)) {
                // Released or cancelled: restore the button size and icon, then capture on release
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.btnCapture, "scaleX", new float[]{1.0F});
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.btnCapture, "scaleY", new float[]{1.0F});
                scaleX.setDuration(200L);
                scaleY.setDuration(200L);
                ImageView captureIcon;
                Drawable drawable;
                // captureMode 1 uses the ic_capture icon; any other value chooses between the two
                // video icons.
                if (fragment.captureMode == 1) {
                    captureIcon = binding.ivCapture;
                    Context context = fragment.getAppContext();
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_capture);
                } else {
                    Resources resources;
                    // Example: not recording with captureState 0 shows ic_video_stop; recording,
                    // or any other captureState, keeps ic_video_record.
                    if (!binding.cameraView.isTakingVideo() && fragment.captureState == 0) {
                        captureIcon = fragment.getBinding().ivCapture;
                        resources = fragment.getResources();
                        iconRes = R.drawable.ic_video_stop;
                    } else {
                        captureIcon = fragment.getBinding().ivCapture;
                        resources = fragment.getResources();
                    }
                    drawable = ResourcesCompat.getDrawable(resources, iconRes, null);
                }
                captureIcon.setImageDrawable(drawable);
                AnimatorSet set = new AnimatorSet();
                set.play(scaleX).with(scaleY);
                set.start();
                // A cancel ends here with the button restored, so the popup stays open and no
                // capture starts.
                if (action.intValue() == MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                LinearLayout popup = fragment.getBinding().flSettingsPopup;
                AppCompatImageView btnSettings = fragment.getBinding().btnSettings;
                // Closes the settings popup anchored at btnSettings before the capture starts;
                // HideDummyViewAction hides dummyView when the popup finishes.
                UiUtilsKt.revealCircular(popup, btnSettings, new HideDummyViewAction(fragment));
                fragment.captureMedia();
            }
        } else {
            // Pressed: shrink the button and show the pressed icon
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.btnCapture, "scaleX", new float[]{0.95F});
            // The scale values are absolute targets, so repeated presses do not shrink the button
            // further.
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.btnCapture, "scaleY", new float[]{0.95F});
            ImageView captureIcon;
            Drawable drawable;
            if (fragment.captureMode == 1) {
                captureIcon = binding.ivCapture;
                Context context = fragment.getAppContext();
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_capture_click);
            } else {
                captureIcon = fragment.getBinding().ivCapture;
                Resources resources = fragment.getResources();
                drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_video_record, null);
            }
            captureIcon.setImageDrawable(drawable);
            scaleX.setDuration(200L);
            scaleY.setDuration(200L);
            AnimatorSet set = new AnimatorSet();
            set.play(scaleX).with(scaleY);
            set.start();
        }
        // Every path returns false, so the event is not consumed and the view's own touch handling
        // still runs.
        return false;
    }
}
