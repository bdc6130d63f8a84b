/*
 * Click listener that passes a tap to StampUIConfigFragment.handleBackPress, the configuration
 * screen's counterpart of StampPreviewBackClick.
 */
package app.camera;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.fragments.StampUIConfigFragment;

public final class StampUIConfigBackClick implements View.OnClickListener {
    public final StampUIConfigFragment fragment;

    public StampUIConfigBackClick(StampUIConfigFragment stampUIConfigFragment) {
        this.fragment = stampUIConfigFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StampUIConfigFragment stampUIConfigFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampUIConfigFragment, "this$0");
        stampUIConfigFragment.handleBackPress();
    }
}
