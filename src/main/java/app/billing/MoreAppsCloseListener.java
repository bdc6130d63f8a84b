/*
 * Click handler that closes the MoreAppsActivity it was built with by calling finish. The clicked
 * view is ignored.
 */
package app.billing;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.activities.MoreAppsActivity;

public final class MoreAppsCloseListener implements View.OnClickListener {
    public final MoreAppsActivity activity;

    public MoreAppsCloseListener(MoreAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
