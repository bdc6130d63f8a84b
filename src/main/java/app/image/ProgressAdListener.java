/*
 * Listener that records banner load results in AdManager.bannerLoaded and in two views. i sets the
 * flag and hides the progress bar. f clears the flag, collapses the container and shows the
 * progress bar.
 */
package app.image;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class ProgressAdListener extends u4.c_2 {
    public final FrameLayout container;
    public final ProgressBar progressBar;

    public ProgressAdListener(FrameLayout frameLayout, ProgressBar progressBar) {
        this.container = frameLayout;
        this.progressBar = progressBar;
    }

    // Banner loaded
    @Override
    public final void i() {
        AdManager.bannerLoaded = true;
        progressBar.setVisibility(View.GONE);
    }
    // Banner failed to load
    @Override
    public final void f(u4.l_2 loadAdError) {
        // GONE frees the container's layout space, so the failed banner takes up no room.
        container.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        AdManager.bannerLoaded = false;
    }
}
