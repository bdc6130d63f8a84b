/*
 * An animation listener that hides the fragment's clExposure layout when an animation ends. The
 * start and repeat callbacks only check that the animation is non-null.
 */
package app.camera;

import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.image.UiUtilsKt;

public final class ExposureAnimationListener implements Animation.AnimationListener {
    public final CameraFragment fragment;

    public ExposureAnimationListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
        ConstraintLayout constraintLayout = this.fragment.getBinding().clExposure;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clExposure");
        // This runs only at the end, so the exposure layout stays visible for the whole animation
        // and is hidden after it finishes.
        UiUtilsKt.makeInvisible(constraintLayout);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
