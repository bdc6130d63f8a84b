/*
 * Click handler that closes the PrivacyPolicyActivity it was built with by calling finish. The
 * clicked view itself is ignored.
 */
package app.billing;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.activities.PrivacyPolicyActivity;

public final class PrivacyPolicyCloseListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyCloseListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
