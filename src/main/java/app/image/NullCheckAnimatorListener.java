package app.image;

import android.animation.Animator;

/**
 * Every callback only passes the animator to the same check. No animation event changes any state.
 */
public final class NullCheckAnimatorListener implements Animator.AnimatorListener {

    @Override
    public final void onAnimationCancel(Animator animator) {
        gb.j_2.e("animator", animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        gb.j_2.e("animator", animator);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        gb.j_2.e("animator", animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        gb.j_2.e("animator", animator);
    }
}
