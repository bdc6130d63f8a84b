/*
 * Runnable that spins the given view one full turn, from 0 to 360 degrees, over 200 ms. The
 * constructor fixes the angles, so every run plays the same turn.
 */
package app.image;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

public final class RotateAnimationRunnable implements Runnable {
    public final View view;
    public final float fromDegrees;
    public final float toDegrees;
    public RotateAnimationRunnable(AppCompatImageView view) {
        this.view = view;
        this.fromDegrees = 0.0F;
        this.toDegrees = 360.0F;
    }

    @Override
    public final void run() {
        float from = fromDegrees;
        float to = toDegrees;
        View view = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this_rotateView");

        // A pivot of 0.5 relative to self is the view's centre, so a 48 by 48 px view turns about
        // (24, 24).
        Animation rotateAnimation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);

        view.startAnimation(rotateAnimation);
    }
}
