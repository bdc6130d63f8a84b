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

    public ProductDetailsListener(BillingClient client, ProActivity activity) {
        this.activity = activity;
        this.billingClient = client;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        ProActivity instance = activity;
        BillingClient client = billingClient;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instance, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "$bc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult1");
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        instance.productDetailsList = productDetailsList;
        if (!productDetailsList.isEmpty()) {
            ProductDetails.OneTimePurchaseOfferDetails offer = productDetailsList.get(0).getOneTimePurchaseOfferDetails();
            instance.loadingPrice = offer != null ? offer.getFormattedPrice() : null;
            instance.getBinding().btnBuy.post(new ProductDetailsPostRunnable(client, instance));
        }
    }
}
