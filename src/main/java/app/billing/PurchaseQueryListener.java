/*
 * Handles the answer to a query of existing purchases. On success it asks the billing client for
 * details of the purchased products, or of the purchase_package product when there are none. It
 * then either hands the first purchase to ProActivity.handlePurchase or records the user as free.
 * The details answer goes to ProductDetailsListener. The BillingClient is kept in the field named
 * fragment.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.OneSignal;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;


public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final BillingClient fragment;
    public final ProActivity activity;

    public PurchaseQueryListener(BillingClient bc, ProActivity activity) {
        this.fragment = bc;
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult12, List purchasesList) {
        BillingClient bc = fragment;
        ProActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bc, "$bc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult12, "billingResult12");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        // Any code other than 0 (OK) shows the purchase_failed snackbar and returns. Neither the
        // details query nor the has_pro update runs in that case.
        if (billingResult12.getResponseCode() != 0) {
            Snackbar.make(activity.getBinding().rootLayout, activity.getResources().getString(R.string.purchase_failed), Snackbar.LENGTH_SHORT).show();
            return;
        }
        // The details query needs a ready client. When the client is not ready the query is
        // skipped, but the has_pro handling below still runs.
        if (bc.isReady()) {
            ArrayList list = new ArrayList();
            ArrayList list2 = new ArrayList();
            if (!purchasesList.isEmpty()) {
                int i = 0;
                int size = purchasesList.size();
                while (i < size) {
                    Purchase purchase = (Purchase) purchasesList.get(i);
                    i++;
                    // Only the first product id of each purchase is collected. A null purchase
                    // gives a null id, which checkNotNull turns into an exception.
                    String product = purchase != null ? (String) purchase.getProducts().get(0) : null;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(product);
                    list.add(product);
                }
                int i2 = 0;
                int size2 = list.size();
                // One inapp product entry is built per collected id, in purchase order. Repeated
                // ids are not merged.
                while (i2 < size2) {
                    QueryProductDetailsParams.Product.Builder product2 = QueryProductDetailsParams.Product.newBuilder();
                    product2.setProductId((String) list.get(i2));
                    product2.setProductType("inapp");
                    list2.add(product2.build());
                    Log.e("TAG", "onQueryPurchasesResponse: " + ((String) list.get(i2)));
                    i2 = (i2 + 1);
                }
            }
            // For example, two purchases whose first products are "a" and "b" give two entries. An
            // empty list gives just one entry, from R.string.purchase_package, so the details
            // query is never empty.
            if (list2.isEmpty()) {
                QueryProductDetailsParams.Product.Builder product2 = QueryProductDetailsParams.Product.newBuilder();
                product2.setProductId(activity.getString(R.string.purchase_package));
                product2.setProductType("inapp");
                list2.add(product2.build());
                Log.e("TAG", "onQueryPurchasesResponse1: " + activity.getString(R.string.purchase_package));
            }
            QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
            params.setProductList(list2);
            bc.queryProductDetailsAsync(params.build(), new ProductDetailsListener(bc, activity));
        }
        // Only the first purchase is handled. An empty list sets has_pro to false and tags the
        // user Free in OneSignal, while a null first entry changes nothing.
        if (!purchasesList.isEmpty()) {
            Purchase purchase2 = (Purchase) purchasesList.get(0);
            if (purchase2 != null) {
                int i = ProActivity.DEFAULT_STATE;
                activity.handlePurchase(purchase2);
            }
        } else {
            ((PreferenceHelper)activity.preferencesLazy.a()).putBoolean2("has_pro", false);
            OneSignal.sendTag("user_type", "Free");
        }
    }
}
