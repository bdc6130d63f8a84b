/*
 * Animator listener that makes its container visible as the animation starts, so the first
 * animated frame is drawn with the view shown; the other callbacks only check that the animator is
 * non-null.
 */
package app.image;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ShowOnStartListener implements Animator.AnimatorListener {
    public final ViewGroup container;

    public ShowOnStartListener(LinearLayout linearLayout) {
        this.container = linearLayout;
    }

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
        // Cancel and end change nothing, so a cancelled animation leaves the container visible.
        this.container.setVisibility(View.VISIBLE);
    }
}
