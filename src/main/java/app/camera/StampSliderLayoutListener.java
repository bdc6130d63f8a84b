/*
 * Slider listener that keeps the fragment's logoSize in step with the slider and launches a
 * LogoSizeCoroutine on the main dispatcher. It hands that coroutine the logo's RelativeLayout
 * params, the fragment and the preview binding. The coroutine runs in the fragment's lifecycle
 * scope and is cancelled with it. No size is passed to the coroutine directly.
 */
package app.camera;

import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.android.material.slider.Slider;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.StampPreviewBinding;

/**
 * Logo size slider handler. It stores the value, hands a LogoSizeCoroutine to the lifecycle scope,
 * and leaves the saving to Done.
 */
public final class StampSliderLayoutListener implements Slider.OnChangeListener {
    /**
     * Layout params of the logo view, captured once, and the same instance is passed to every
     * coroutine launched.
     */
    public final RelativeLayout.LayoutParams clParams;
    public final StampPreviewFragment stampFragment;
    public final StampPreviewBinding thisApply;

    public StampSliderLayoutListener(StampPreviewFragment stampPreviewFragment, RelativeLayout.LayoutParams layoutParams, StampPreviewBinding stampPreviewBinding) {
        this.stampFragment = stampPreviewFragment;
        this.clParams = layoutParams;
        this.thisApply = stampPreviewBinding;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        StampPreviewFragment stampPreviewFragment = this.stampFragment;
        RelativeLayout.LayoutParams layoutParams = this.clParams;
        StampPreviewBinding stampPreviewBinding = this.thisApply;
        Intrinsics.checkNotNullParameter(stampPreviewFragment, "this$0");
        Intrinsics.checkNotNullParameter(layoutParams, "$clParams");
        Intrinsics.checkNotNullParameter(stampPreviewBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(slider, "slider");
        // Written before the launch, so the fragment already holds the new size when the coroutine
        // starts. fromUser is ignored, so programmatic changes update it too.
        stampPreviewFragment.logoSize = slider.getValue();
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(stampPreviewFragment);
        // Every value change starts a separate coroutine, each given the same params, fragment and
        // binding.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LogoSizeCoroutine(layoutParams, stampPreviewFragment, stampPreviewBinding, null));
    }
}
