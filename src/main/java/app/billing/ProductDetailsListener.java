/*
 * Receives the product details answer from the billing library and stores the list on ProActivity.
 * It also stores the first product's one-time price there. It then posts a
 * ProductDetailsPostRunnable to the buy button, which wires the button and shows the price.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import com.caldetor.datetimelocationproof.ui.activities.ProActivity;

import java.util.ArrayList;
import java.util.List;


public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final ProActivity activity;
    public final BillingClient billingClient;

    public ProductDetailsListener(BillingClient billingClient, ProActivity activity) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult1");
        // Code 0 is BillingResponseCode.OK. On any other code the activity's list and price are
        // left as they were.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        // The list is stored even when empty, but the price and buy button are updated only when
        // it has an entry.
        activity.productDetailsList = productDetailsList;
        if (!productDetailsList.isEmpty()) {
            // Only the first product is priced. A product without a one-time offer gives a null
            // price.
            ProductDetails.OneTimePurchaseOfferDetails offer = productDetailsList.get(0).getOneTimePurchaseOfferDetails();
            activity.loadingPrice = offer != null ? offer.getFormattedPrice() : null;
            activity.getBinding().btnBuy.post(new ProductDetailsPostRunnable(billingClient, activity));
        }
    }
}
