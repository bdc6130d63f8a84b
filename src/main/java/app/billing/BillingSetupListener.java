/*
 * Once the billing client has finished setting up with response code 0 (OK), this listener asks
 * for the user's existing in-app purchases. It passes the answer to SplashPurchasesCallback, along
 * with the setup result and the splash activity. A lost connection is ignored, and nothing happens
 * if setup returns another code.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements BillingClientStateListener {

    public final SplashActivity activity;

    public BillingSetupListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 is BillingClient.BillingResponseCode.OK, and any other code skips the purchase
        // query.
        if (billingResult.getResponseCode() == 0) {
            QueryPurchasesParams.Builder queryBuilder = QueryPurchasesParams.newBuilder();
            queryBuilder.setProductType("inapp");
            QueryPurchasesParams query = queryBuilder.build();
            SplashActivity splashActivity = activity;
            BillingClient billingClient = splashActivity.billingClient;
            // The client is read from the activity when the callback runs, so a null client drops
            // the query without any error.
            if (billingClient != null) {
                billingClient.queryPurchasesAsync(query, new SplashPurchasesCallback(billingResult, splashActivity));
            }
        }
    }

}
