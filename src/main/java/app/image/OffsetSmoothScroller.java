/*
 * Smooth scroller whose snap preference is fixed at construction for both axes; smoothScrollTo
 * passes -1, LinearSmoothScroller.SNAP_TO_START, so the target item lines up with the start edge.
 */
package app.image;

import android.content.Context;

public final class OffsetSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public final int snapMode;

    public OffsetSmoothScroller(Context context, int snapMode) {
        super(context);
        this.snapMode = snapMode;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return this.snapMode;
    }

    @Override
    public final int getHorizontalSnapPreference() {
        return this.snapMode;
    }
}
