package app.camera;

import android.content.Context;
import android.view.View;

import app.ui.binding.StampPreviewBinding;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;
import gb.Intrinsics;

/**
 * Selects the second option: shows its indicator, moves the blue stroke to the second container
 * and places the logo on the right.
 */
public final class StampPositionOffClickListener implements View.OnClickListener {
    public final StampPreviewBinding stampBinding;
    public final StampPreviewFragment stampFragment;

    public StampPositionOffClickListener(StampPreviewBinding stampPreviewBinding, StampPreviewFragment stampPreviewFragment) {
        this.stampBinding = stampPreviewBinding;
        this.stampFragment = stampPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        StampPreviewBinding stampPreviewBinding = this.stampBinding;
        StampPreviewFragment stampPreviewFragment = this.stampFragment;
        int unusedZero = StampPreviewFragment.UNUSED_ZERO;
        Intrinsics.e("$this_apply", stampPreviewBinding);
        Intrinsics.e("this$0", stampPreviewFragment);
        // 0 is View.VISIBLE and 4 is INVISIBLE. INVISIBLE keeps the indicator's space, so the
        // options do not shift.
        stampPreviewBinding.secondOptionIndicator.setVisibility(0);
        stampPreviewBinding.firstOptionIndicator.setVisibility(4);
        View firstOptionView = stampPreviewBinding.firstOptionContainer;
        Context appContext = stampPreviewFragment.getAppContext();
        Object obj = f0.a_2.a;
        firstOptionView.setBackground(f0.a_2.c_2.b(appContext, R.drawable.bg_rounded_whitish));
        stampPreviewBinding.secondOptionContainer.setBackground(f0.a_2.c_2.b(stampPreviewFragment.getAppContext(), R.drawable.bg_rounded_stroke_blue));
        // Counterpart of StampFontStyleClickListener. Both swap the same two backgrounds, so
        // exactly one option is highlighted.
        stampPreviewFragment.setLogoRight();
    }
}
