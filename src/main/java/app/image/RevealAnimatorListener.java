/*
 * Animator listener for the closing reveal in UiUtilsKt.revealCircular. When the animation starts
 * it runs the callback, then schedules a HideViewRunnable for the container. The other three
 * callbacks only check that the animator is non-null.
 */
package app.image;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class RevealAnimatorListener implements Animator.AnimatorListener {
    public final kotlin.jvm.functions.Function0 callback;
    public final ViewGroup container;

    public RevealAnimatorListener(kotlin.jvm.functions.Function0 callback, LinearLayout linearLayout) {
        this.callback = callback;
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
        this.callback.invoke();
        // The 200 ms delay counts from the start of the 500 ms reveal, so the runnable runs
        // mid-animation, on the main thread where views may be changed.
        new Handler(Looper.getMainLooper()).postDelayed(new HideViewRunnable(this.container), 200);
    }
}
