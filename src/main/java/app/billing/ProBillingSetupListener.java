/*
 * Reacts to the end of a billing connection: after a successful setup it builds a purchases query
 * for product type "inapp". The client and activity given at construction are handed unchanged to
 * a PurchaseQueryListener, which receives the query's answer.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryPurchasesParams;
import kotlin.jvm.internal.Intrinsics;

/**
 * Once billing setup ends with code 0, the listener queries owned "inapp" items through a
 * PurchaseQueryListener. Any other code does nothing, and so does onBillingServiceDisconnected.
 */
public final class ProBillingSetupListener implements BillingClientStateListener {
    public final BillingClient billingClient;
    public final ProActivity activity;

    public ProBillingSetupListener(BillingClient billingClient, ProActivity activity) {
        this.billingClient = billingClient;
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 is the Play Billing OK response. Any other code returns without querying.
        if (billingResult.getResponseCode() == 0) {
            QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
            paramsBuilder.setProductType("inapp");
            QueryPurchasesParams params = paramsBuilder.build();
            BillingClient client = this.billingClient;
            ProActivity proActivity = this.activity;
            // The query is asynchronous, so this method returns before any purchases arrive.
            client.queryPurchasesAsync(params, new PurchaseQueryListener(client, proActivity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
