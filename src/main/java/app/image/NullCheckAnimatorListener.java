/*
 * Animator listener whose four callbacks only check that the animator is non-null and throw if it
 * is null. Attaching it changes nothing else about the animation.
 */
package app.image;

import android.animation.Animator;

public final class NullCheckAnimatorListener implements Animator.AnimatorListener {

    @Override
    public final void onAnimationCancel(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
