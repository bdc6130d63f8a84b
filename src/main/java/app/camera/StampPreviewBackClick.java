/*
 * Click listener that sends StampPreviewFragment through handleBackPress. It follows the same exit
 * path as StampPreviewDoneClick, except that the slider value is not saved first.
 */
package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;

public final class StampPreviewBackClick implements View.OnClickListener {
    public final StampPreviewFragment fragment;

    public StampPreviewBackClick(StampPreviewFragment stampPreviewFragment) {
        this.fragment = stampPreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StampPreviewFragment stampPreviewFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampPreviewFragment, "this$0");
        stampPreviewFragment.handleBackPress();
    }
}
