package app.camera;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.material.slider.Slider;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;
import gb.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stamp preview slider handler. Each change hands a new StampTextSizeCoroutine, built with the new
 * value and the captured text views, to the fragment's lifecycle scope.
 */
public final class StampSliderChangeListener implements v7.a_2 {
    public final StampPreviewFragment stampFragment;
    public final List textViews;

    public StampSliderChangeListener(StampPreviewFragment stampPreviewFragment, ArrayList arrayList) {
        this.stampFragment = stampPreviewFragment;
        this.textViews = arrayList;
    }

    @Override
    public final void a(Object obj, float f) {
        StampPreviewFragment stampPreviewFragment = this.stampFragment;
        List list = this.textViews;
        // The source is cast to Slider, so registering this on any other source throws
        // ClassCastException.
        Slider slider = (Slider) obj;
        int unusedZero = StampPreviewFragment.UNUSED_ZERO;
        Intrinsics.e("this$0", stampPreviewFragment);
        Intrinsics.e("$textViews", list);
        Intrinsics.e("slider", slider);
        LifecycleCoroutineScopeImpl lifecycleScope = androidx.lifecycle.p_2.e(stampPreviewFragment);
        tb.c_2 defaultDispatcher = nb.g0_2.a;
        e.a_2.g(lifecycleScope, sb.j_2.a, new StampTextSizeCoroutine(stampPreviewFragment, list, f, null));
    }
}
