/*
 * Click handler on the stamp preview screen that selects the first of two options. It shows the
 * first indicator and hides the second. It gives the first container the blue stroke background
 * and the second the whitish one, then calls setStampTop on the fragment.
 */
package app.camera;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.binding.StampPreviewBinding;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;
import kotlin.jvm.internal.Intrinsics;

public final class StampTopClickListener implements View.OnClickListener {
    public final StampPreviewBinding stampBinding;
    public final StampPreviewFragment stampFragment;

    public StampTopClickListener(StampPreviewBinding stampPreviewBinding, StampPreviewFragment stampPreviewFragment) {
        this.stampBinding = stampPreviewBinding;
        this.stampFragment = stampPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        StampPreviewBinding stampPreviewBinding = this.stampBinding;
        StampPreviewFragment stampPreviewFragment = this.stampFragment;
        // Both captured values are checked for null up front, so a null binding or fragment throws
        // before the indicators change.
        Intrinsics.checkNotNullParameter(stampPreviewBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(stampPreviewFragment, "this$0");
        // The indicator being hidden is set INVISIBLE, not GONE, keeping its space so the two
        // options do not shift.
        stampPreviewBinding.firstOptionIndicator.setVisibility(View.VISIBLE);
        stampPreviewBinding.secondOptionIndicator.setVisibility(View.INVISIBLE);
        View firstOptionView = stampPreviewBinding.firstOptionContainer;
        Context appContext = stampPreviewFragment.getAppContext();
        // Drawables are obtained from the fragment's app context on every click, one for each
        // container.
        firstOptionView.setBackground(ContextCompat.getDrawable(appContext, R.drawable.bg_rounded_stroke_blue));
        stampPreviewBinding.secondOptionContainer.setBackground(ContextCompat.getDrawable(stampPreviewFragment.getAppContext(), R.drawable.bg_rounded_whitish));
        // Counterpart of StampBottomClickListener. Both swap the same two backgrounds, so one
        // option stays highlighted.
        stampPreviewFragment.setStampTop();
    }
}
