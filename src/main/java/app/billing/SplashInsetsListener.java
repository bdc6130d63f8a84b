/*
 * Applies the system-bar insets as padding on the splash binding's root whenever insets are
 * dispatched, and leaves the insets unconsumed.
 */
package app.billing;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui.binding.ActivitySplashBinding;

/** Pads the splash screen's root by the system bars, so nothing is drawn under them. */
public final class SplashInsetsListener implements OnApplyWindowInsetsListener {
    public final ActivitySplashBinding binding;

    public SplashInsetsListener(ActivitySplashBinding binding) {
        this.binding = binding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        binding.root.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returning the same insets rather than a consumed value lets child views still receive
        // them.
        return insets;
    }
}
