/*
 * Runnable that makes the given container INVISIBLE, which keeps its layout space, unlike GONE,
 * which would collapse it.
 */
package app.image;

import android.view.View;
import android.view.ViewGroup;

public final class HideViewRunnable implements Runnable {

    public final ViewGroup container;
    public HideViewRunnable(ViewGroup container) {
        this.container = container;
    }
    @Override
    public final void run() {
        container.setVisibility(View.INVISIBLE);
    }
}
