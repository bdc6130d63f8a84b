package app.common;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second tap within the guard time, so a double tap cannot open a
 * screen or start an action twice.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long GUARD_MILLIS = 600L;
    private long lastClick;

    public abstract void onSingleClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < GUARD_MILLIS) {
            return;
        }
        lastClick = now;
        onSingleClick(view);
    }
}
