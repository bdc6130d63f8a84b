/*
 * Pairs a Context with the FrameLayout a banner goes into; both fields are final and set once.
 */
package app.image;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerParams {
    public final FrameLayout container;
    public final Context context;
    public BannerParams(Context context,FrameLayout container) {
        this.container = container;
        this.context = context;
    }
}
