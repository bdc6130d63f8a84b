/*
 * Click listener that saves the preview slider through saveSliderValue and then leaves via
 * handleBackPress, so the value is stored before the fragment goes back.
 */
package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;

public final class StampPreviewDoneClick implements View.OnClickListener {
    public final StampPreviewFragment fragment;

    public StampPreviewDoneClick(StampPreviewFragment stampPreviewFragment) {
        this.fragment = stampPreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StampPreviewFragment stampPreviewFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampPreviewFragment, "this$0");
        stampPreviewFragment.saveSliderValue();
        stampPreviewFragment.handleBackPress();
    }
}
