/*
 * Forwards a settings row's click to the host adapter's clickCallback, passing that row's
 * identifier.
 */
package app.adapters;

import android.view.View;

import com.caldetor.datetimelocationproof.models.SettingsModel;

import app.common.SingleClickListener;
import app.listeners.ClickListener;

public final class IdentifierClickListener extends SingleClickListener {
    public final StampSettingsAdapter host;
    public final SettingsModel model;

    @Override
    public final void onSingleClick(View view) {
        // The callback is read at click time, so one set after construction is still used. When it
        // is null, the click does nothing.
        ClickListener listener = this.host.clickCallback;
        if (listener != null) {
            listener.onItemClick(this.model.getIdentifier());
        }
    }

    public IdentifierClickListener(StampSettingsAdapter host, SettingsModel model) {
        super();
        this.host = host;
        this.model = model;
    }
}
