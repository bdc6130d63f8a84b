/*
 * Click handler on the stamp preview screen that selects the second of two options. It shows the
 * second indicator and hides the first. It gives the second container the blue stroke background
 * and the first the whitish one, and finishes by calling setStampBottom on the fragment.
 */
package app.camera;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.binding.StampPreviewBinding;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;
import kotlin.jvm.internal.Intrinsics;

public final class StampBottomClickListener implements View.OnClickListener {
    public final StampPreviewBinding stampBinding;
    public final StampPreviewFragment stampFragment;

    public StampBottomClickListener(StampPreviewBinding stampPreviewBinding, StampPreviewFragment stampPreviewFragment) {
        this.stampBinding = stampPreviewBinding;
        this.stampFragment = stampPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        StampPreviewBinding stampPreviewBinding = this.stampBinding;
        StampPreviewFragment stampPreviewFragment = this.stampFragment;
        // The captured binding and fragment are null-checked before use, so a null one throws
        // before any view changes.
        Intrinsics.checkNotNullParameter(stampPreviewBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(stampPreviewFragment, "this$0");
        // INVISIBLE keeps the hidden indicator's space, so neither option moves when the selection
        // changes.
        stampPreviewBinding.firstOptionIndicator.setVisibility(View.INVISIBLE);
        stampPreviewBinding.secondOptionIndicator.setVisibility(View.VISIBLE);
        View firstOptionView = stampPreviewBinding.firstOptionContainer;
        Context appContext = stampPreviewFragment.getAppContext();
        // Both drawables come from the fragment's app context and are fetched again on each click.
        firstOptionView.setBackground(ContextCompat.getDrawable(appContext, R.drawable.bg_rounded_whitish));
        stampPreviewBinding.secondOptionContainer.setBackground(ContextCompat.getDrawable(stampPreviewFragment.getAppContext(), R.drawable.bg_rounded_stroke_blue));
        // Counterpart of StampTopClickListener, which selects the first option and calls
        // setStampTop.
        stampPreviewFragment.setStampBottom();
    }
}
