/*
 * Slider listener on the stamp preview screen that launches a StampTextSizeCoroutine for each
 * value change. Each launch passes the fragment, the list of text views and the new value. The
 * coroutine runs on the main dispatcher in the fragment's lifecycle scope, so it is cancelled when
 * that lifecycle is destroyed.
 */
package app.camera;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.android.material.slider.Slider;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class StampSliderChangeListener implements Slider.OnChangeListener {
    public final StampPreviewFragment stampFragment;
    /**
     * Raw List captured once at construction, and the same list goes to every coroutine launched.
     */
    public final List textViews;

    public StampSliderChangeListener(StampPreviewFragment stampPreviewFragment, ArrayList arrayList) {
        this.stampFragment = stampPreviewFragment;
        this.textViews = arrayList;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        StampPreviewFragment stampPreviewFragment = this.stampFragment;
        List list = this.textViews;
        Intrinsics.checkNotNullParameter(stampPreviewFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$textViews");
        Intrinsics.checkNotNullParameter(slider, "slider");
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(stampPreviewFragment);
        // Each change launches its own coroutine carrying that change's value. fromUser is not
        // checked, so programmatic value changes launch one too.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new StampTextSizeCoroutine(stampPreviewFragment, list, value, null));
    }
}
