/*
 * Launches a Google Play Billing purchase flow from a ProActivity when clicked, using the
 * BillingClient given at construction. The activity's productDetailsList is read only at click
 * time, so it must be assigned before the first click. The list decides between two paths: an
 * empty list only shows a snackbar, and a non-empty one builds flow parameters and launches them.
 */
package app.billing;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.google.android.material.snackbar.Snackbar;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.SingleClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * A click buys only the first entry of the activity's productDetailsList. A purchase_failed snackbar
 * appears when that list is empty, or when the launch ends with one of the codes listed at the end
 * of onClick.
 */
public final class PurchaseClickListener extends SingleClickListener {
    public final ProActivity activity;
    public final BillingClient billingClient;

    public PurchaseClickListener(BillingClient billingClient, ProActivity activity) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public void onSingleClick(View view) {
        // An unassigned productDetailsList makes the helper throw
        // UninitializedPropertyAccessException, so the following throw is never reached.
        List list = this.activity.productDetailsList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productDetailsList");
            throw null;
        }
        if (!list.isEmpty()) {
            ProActivity proActivity = this.activity;
            List<ProductDetails> list2 = proActivity.productDetailsList;
            if (list2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("productDetailsList");
                throw null;
            }
            BillingClient client = this.billingClient;
            Intrinsics.checkNotNullParameter(client, "billingClient");
            // Only the first product is offered. Any later entries in productDetailsList are ignored.
            ProductDetails productDetails = list2.get(0);
            Intrinsics.checkNotNull(productDetails);
            // The single ProductDetailsParams goes into a one-element list, so each launched flow
            // covers exactly one product.
            BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
            ArrayList arrayList = new ArrayList();
            arrayList.add(productParams);
            // The returned BillingResult reports on the launch attempt, and only its response code
            // is checked next.
            BillingResult result = client.launchBillingFlow(proActivity, BillingFlowParams.newBuilder().setProductDetailsParamsList(arrayList).build());
            int responseCode = result.getResponseCode();
            // Codes outside this set show nothing, and the result is not used further.
            if (responseCode == -3 || responseCode == -2 || responseCode == -1 || responseCode == 1 || responseCode == 7 || responseCode == 3 || responseCode == 4 || responseCode == 5) {
                // This snackbar anchors on the view found by the clRoot id, while the empty-list
                // path uses the binding's rootView.
                Snackbar.make(proActivity.findViewById(R.id.clRoot), proActivity.getResources().getString(R.string.purchase_failed), Snackbar.LENGTH_SHORT).show();
            }
        } else {
            // With no product details, no billing flow is launched at all.
            Snackbar.make(this.activity.getBinding().rootView, this.activity.getResources().getString(R.string.purchase_failed), Snackbar.LENGTH_SHORT).show();
        }
    }
}
