package app.camera;

import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.material.slider.Slider;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;
import gb.Intrinsics;
import app.ui.binding.StampPreviewBinding;

/**
 * Logo size slider handler. It stores the value, hands a LogoSizeCoroutine to the lifecycle scope,
 * then saves the slider values.
 */
public final class StampSliderLayoutListener implements v7.a_2 {
    public final RelativeLayout.LayoutParams clParams;
    public final StampPreviewFragment stampFragment;
    public final StampPreviewBinding thisApply;

    public StampSliderLayoutListener(StampPreviewFragment stampPreviewFragment, RelativeLayout.LayoutParams layoutParams, StampPreviewBinding stampPreviewBinding) {
        this.stampFragment = stampPreviewFragment;
        this.clParams = layoutParams;
        this.thisApply = stampPreviewBinding;
    }

    @Override
    public final void a(Object obj, float f) {
        StampPreviewFragment stampPreviewFragment = this.stampFragment;
        RelativeLayout.LayoutParams layoutParams = this.clParams;
        StampPreviewBinding stampPreviewBinding = this.thisApply;
        Slider slider = (Slider) obj;
        int unusedZero = StampPreviewFragment.UNUSED_ZERO;
        Intrinsics.e("this$0", stampPreviewFragment);
        Intrinsics.e("$clParams", layoutParams);
        Intrinsics.e("$this_apply", stampPreviewBinding);
        Intrinsics.e("slider", slider);
        // LogoSizeCoroutine gets no size argument, only the fragment, params and binding. logoSize
        // must therefore be stored before the coroutine is created.
        stampPreviewFragment.logoSize = slider.getValue();
        LifecycleCoroutineScopeImpl lifecycleScope = androidx.lifecycle.p_2.e(stampPreviewFragment);
        tb.c_2 defaultDispatcher = nb.g0_2.a;
        e.a_2.g(lifecycleScope, sb.j_2.a, new LogoSizeCoroutine(layoutParams, stampPreviewFragment, stampPreviewBinding, null));
        // Called on every invocation of this listener, after logoSize already holds the new value.
        stampPreviewFragment.saveSliderValue();
    }
}
