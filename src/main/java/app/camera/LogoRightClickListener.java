/*
 * Click handler on the stamp preview screen that selects the second of two options. The second
 * option's indicator is shown and the first's hidden. The second container gets the blue stroke
 * background and the first the whitish one, and then setLogoRight is called on the fragment.
 */
package app.camera;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.binding.StampPreviewBinding;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LogoRightClickListener implements View.OnClickListener {
    public final StampPreviewBinding stampBinding;
    public final StampPreviewFragment stampFragment;

    public LogoRightClickListener(StampPreviewBinding stampPreviewBinding, StampPreviewFragment stampPreviewFragment) {
        this.stampBinding = stampPreviewBinding;
        this.stampFragment = stampPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        StampPreviewBinding stampPreviewBinding = this.stampBinding;
        StampPreviewFragment stampPreviewFragment = this.stampFragment;
        // Both captured values are null-checked up front, so a null binding or fragment throws
        // before any view changes.
        Intrinsics.checkNotNullParameter(stampPreviewBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(stampPreviewFragment, "this$0");
        // Using INVISIBLE for the other indicator keeps its space reserved, so both options stay
        // in place as the selection moves.
        stampPreviewBinding.secondOptionIndicator.setVisibility(View.VISIBLE);
        stampPreviewBinding.firstOptionIndicator.setVisibility(View.INVISIBLE);
        View firstOptionView = stampPreviewBinding.firstOptionContainer;
        Context appContext = stampPreviewFragment.getAppContext();
        // Drawables are looked up from the fragment's app context on every click, one for each
        // container.
        firstOptionView.setBackground(ContextCompat.getDrawable(appContext, R.drawable.bg_rounded_whitish));
        stampPreviewBinding.secondOptionContainer.setBackground(ContextCompat.getDrawable(stampPreviewFragment.getAppContext(), R.drawable.bg_rounded_stroke_blue));
        // Counterpart of LogoLeftClickListener. Both swap the same two backgrounds, so
        // exactly one option is highlighted.
        stampPreviewFragment.setLogoRight();
    }
}
