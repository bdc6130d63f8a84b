/*
 * OK handler of the purchase-success dialog. It dismisses the dialog and restarts the app from
 * SplashActivity in a fresh task, then closes ProActivity.
 */
package app.billing;

import android.content.DialogInterface;
import android.content.Intent;

import com.caldetor.datetimelocationproof.ui.activities.ProActivity;
import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

public final class RestartAfterPurchaseListener implements DialogInterface.OnClickListener {
    public final ProActivity activity;

    public RestartAfterPurchaseListener(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK together with CLEAR_TASK clears every activity of the existing task before
        // SplashActivity starts, so Back cannot return to the earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
