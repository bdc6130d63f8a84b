/*
 * Runnable shared by two fragments and chosen by kind. Kind 0 sets a CameraFragment's
 * resumePending to FALSE, and any other kind smooth-scrolls an ItemFormatSelectionFragment's
 * format list to its selectedPosition.
 */
package app.camera;

import androidx.recyclerview.widget.RecyclerView;

import helpers.BaseFragment;
import app.image.UiUtilsKt;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.ui.fragments.ItemFormatSelectionFragment;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final BaseFragment owner;

    public DelayedActionRunnable(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.owner = baseFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        BaseFragment baseFragment = this.owner;
        // Kind 0 expects a CameraFragment and every other kind an ItemFormatSelectionFragment; an
        // owner of the wrong type fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                CameraFragment cameraFragment = (CameraFragment) baseFragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                cameraFragment.resumePending = Boolean.FALSE;
                return;
            default:
                ItemFormatSelectionFragment itemFormatSelectionFragment = (ItemFormatSelectionFragment) baseFragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemFormatSelectionFragment, "this$0");
                RecyclerView recyclerView = itemFormatSelectionFragment.getBinding().rvFormatsList;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvFormatsList");
                // selectedPosition is read when the runnable runs, not when it was created.
                UiUtilsKt.smoothScrollTo(recyclerView, itemFormatSelectionFragment.selectedPosition);
                return;
        }
    }
}
