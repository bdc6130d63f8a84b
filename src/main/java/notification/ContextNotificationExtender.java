/*
 * Colours a notification while it is being built. extend sets the colour from the held Context and
 * returns the same builder, so calls can still be chained.
 */
package notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.caldetor.datetimelocationproof.R;

/** Gives pushed notifications the app's accent colour. */
public final class ContextNotificationExtender implements NotificationCompat.Extender {
    /**
     * Used to resolve the colour resource each time extend runs.
     */
    private final Context context;

    public ContextNotificationExtender(Context context) {
        this.context = context;
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        // The colour is read when extend runs, so it follows the theme or configuration active at
        // that moment.
        return builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }
}
