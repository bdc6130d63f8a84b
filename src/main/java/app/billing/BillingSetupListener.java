package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import checks.NullChecks;
import purchases.PurchaseQuery;
import purchases.SetupListener;

public final class BillingSetupListener implements SetupListener {

    public final SplashActivity activity;

    public BillingSetupListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void onDisconnected() {
    }

    /**
     * A failed setup does nothing more, and a disconnect is ignored without any retry.
     */
    @Override
    public final void onSetupFinished(BillingResult billingResult) {
        NullChecks.checkParameter("billingResult", billingResult);
        if (billingResult.responseCode == 0) {
            PurchaseQuery.Builder queryBuilder = new PurchaseQuery.Builder();
            queryBuilder.productType = "inapp";
            PurchaseQuery query = queryBuilder.build();
            SplashActivity splashActivity = activity;
            BillingClient billingClient = splashActivity.billingClient;
            if (billingClient != null) {
                // The setup result is handed on, and the callback checks its code again.
                billingClient.queryPurchasesAsync(query, new PurchaseOrPictureCallback(billingResult, splashActivity));
            }
        }
    }

}
