/*
 * Handles the answer to the in-app purchases query that BillingSetupListener started. If setup was
 * OK and the client is ready, it takes the first product ID of each purchase, or the
 * purchase_package resource when there are none. It then requests product details for those IDs,
 * and SplashProductDetailsListener receives the result. Whether or not the client is ready, it
 * passes the first purchase to SplashActivity.handlePurchase, or stores has_pro as false when the
 * list is empty.
 */
package app.billing;

import billing.SplashProductDetailsListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * The splash screen's answer to the purchases query; target is the setup BillingResult and extra the
 * SplashActivity.
 */
public final class SplashPurchasesCallback implements PurchasesResponseListener {
    public final Object target;
    public final Object extra;

    public SplashPurchasesCallback(Object setupResult, Object splashActivity) {
        this.target = setupResult;
        this.extra = splashActivity;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, final List<Purchase> purchases) {
        // BillingSetupListener passes a BillingResult and a SplashActivity, and any other types
        // would make these casts throw ClassCastException.
        BillingResult setupResult = (BillingResult) this.target;
        SplashActivity splashActivity = (SplashActivity) this.extra;
        Intrinsics.checkNotNullParameter(setupResult, "$billingResult");
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullParameter(purchases, "purchasesList");
        // This tests the setup result captured at construction. The purchases query's own
        // billingResult parameter is never consulted.
        if (setupResult.getResponseCode() == 0) {
            BillingClient billingClient = splashActivity.billingClient;
            boolean isReady = billingClient != null && billingClient.isReady();
            if (isReady) {
                ArrayList<String> skuIDList = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    // Only the first product of each purchase is kept, and duplicate IDs across
                    // purchases are not removed.
                    skuIDList.add(purchase.getProducts().get(0));
                }

                ArrayList<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
                int size = skuIDList.size();
                int i = 0;
                // Each ID becomes one in-app Product entry, in purchase order. For example, two
                // purchases of ids a and b produce two Product entries, a then b.
                while (i < size) {
                    String sku = skuIDList.get(i);
                    i++;
                    QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder.setProductId(sku);
                    productBuilder.setProductType("inapp");
                    QueryProductDetailsParams.Product build = productBuilder.build();
                    arrayList.add(build);
                }
                // Without earlier purchases, query the default package.
                if (arrayList.size() == 0) {
                    // A fresh list replaces the empty one, so exactly one Product is requested in
                    // this case.
                    arrayList = new ArrayList<>();

                    QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
                    builder.setProductId(splashActivity.getResources().getString(R.string.purchase_package));
                    builder.setProductType("inapp");
                    QueryProductDetailsParams.Product build = builder.build();
                    arrayList.add(build);
                }

                QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
                builder.setProductList(arrayList);
                QueryProductDetailsParams skuDetailsParams = builder.build();
                BillingClient billingClient2 = splashActivity.billingClient;
                if (billingClient2 != null) {
                    billingClient2.queryProductDetailsAsync(skuDetailsParams, new SplashProductDetailsListener(splashActivity));
                }
            }

            // Only the first purchase is handed on, and any later purchases in the list are not
            // handled here.
            if (!purchases.isEmpty()) {
                splashActivity.handlePurchase(purchases.get(0));
            } else {
                // When the list is empty, has_pro is written as false through the activity's
                // prefs.
                splashActivity.getPrefs().putBoolean("has_pro", false);
            }
        }
    }
}
