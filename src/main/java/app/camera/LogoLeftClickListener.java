/*
 * Click handler on the stamp preview screen that selects the first of two options. It shows the
 * first option's indicator and hides the second's. It gives the first container the blue stroke
 * background and the second the whitish one, then calls setLogoLeft on the fragment.
 */
package app.camera;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.binding.StampPreviewBinding;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LogoLeftClickListener implements View.OnClickListener {
    public final StampPreviewBinding stampBinding;
    public final StampPreviewFragment stampFragment;

    public LogoLeftClickListener(StampPreviewBinding stampPreviewBinding, StampPreviewFragment stampPreviewFragment) {
        this.stampBinding = stampPreviewBinding;
        this.stampFragment = stampPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        StampPreviewBinding stampPreviewBinding = this.stampBinding;
        StampPreviewFragment stampPreviewFragment = this.stampFragment;
        // These checks throw if the captured binding or fragment is null, before any view is
        // touched.
        Intrinsics.checkNotNullParameter(stampPreviewBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(stampPreviewFragment, "this$0");
        // INVISIBLE rather than GONE keeps the hidden indicator's space, so the row does not shift
        // when the selection swaps.
        stampPreviewBinding.secondOptionIndicator.setVisibility(View.INVISIBLE);
        stampPreviewBinding.firstOptionIndicator.setVisibility(View.VISIBLE);
        View firstOptionView = stampPreviewBinding.firstOptionContainer;
        Context appContext = stampPreviewFragment.getAppContext();
        // Each click fetches fresh drawables from the fragment's app context, one per container.
        firstOptionView.setBackground(ContextCompat.getDrawable(appContext, R.drawable.bg_rounded_stroke_blue));
        stampPreviewBinding.secondOptionContainer.setBackground(ContextCompat.getDrawable(stampPreviewFragment.getAppContext(), R.drawable.bg_rounded_whitish));
        // Counterpart of LogoRightClickListener. Both swap the same two backgrounds, so
        // exactly one option stays highlighted.
        stampPreviewFragment.setLogoLeft();
    }
}
