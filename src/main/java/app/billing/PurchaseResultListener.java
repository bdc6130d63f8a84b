/*
 * Reacts to the outcome of a purchase flow on ProActivity. A successful purchase goes to
 * handlePurchase and is announced in a dialog whose OK restarts the app. A cancel shows a failure
 * snackbar and marks the user free. An already-owned item marks the user paid.
 */
package app.billing;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.OneSignal;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;

import java.util.List;


public final class PurchaseResultListener implements PurchasesUpdatedListener {
    public final ProActivity activity;

    public PurchaseResultListener(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        ProActivity instance = activity;
        int i = ProActivity.DEFAULT_STATE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instance, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 with a null or empty list matches none of the branches, so nothing happens. Only
        // the first purchase in the list is handled.
        if (billingResult.getResponseCode() == 0 && list != null && list.size() > 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list.get(0), "list[0]");
            instance.handlePurchase((Purchase) list.get(0));
            AlertDialog.Builder builder = new AlertDialog.Builder(instance, R.style.RoundedCornersDialog);
            String title = instance.getResources().getString(R.string.congratulations);
            builder.setTitle(title);
            String message = instance.getResources().getString(R.string.purchase_successful);
            builder.setMessage(message);
            // The dialog is not cancelable, so it can only be left through OK, which runs
            // RestartAfterPurchaseListener.
            builder.setCancelable(false);
            builder.setPositiveButton(instance.getResources().getString(R.string.ok), new RestartAfterPurchaseListener(instance));
            AlertDialog dialog = builder.create();
            dialog.show();
            // Button -1 is BUTTON_POSITIVE. AlertDialog creates its buttons during show, so the
            // color is set after that call.
            dialog.getButton(-1).setTextColor(ContextCompat.getColor(instance, R.color.colorPrimary));
        } else if (billingResult.getResponseCode() == 1) {
            Snackbar.make(instance.getBinding().rootLayout, instance.getResources().getString(R.string.purchase_failed), Snackbar.LENGTH_SHORT).show();
            ((PreferenceHelper)instance.preferencesLazy.a()).putBoolean2("has_pro", false);
            OneSignal.sendTag("user_type", "Free");
        } else if (billingResult.getResponseCode() == 7) {
            ((PreferenceHelper)instance.preferencesLazy.a()).putBoolean2("has_pro", true);
            OneSignal.sendTag("user_type", "Paid");
        }
    }
}
