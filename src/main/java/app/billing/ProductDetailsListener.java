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
    public final BillingClient fragment;

    public ProductDetailsListener(BillingClient bc, ProActivity activity) {
        this.activity = activity;
        this.fragment = bc;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult1, List<ProductDetails> productDetailsList) {
        ProActivity instance = activity;
        BillingClient bc = fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instance, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bc, "$bc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult1, "billingResult1");
        if (billingResult1.getResponseCode() != 0) {
            return;
        }
        instance.productDetailsList = productDetailsList;
        if (!productDetailsList.isEmpty()) {
            ProductDetails.OneTimePurchaseOfferDetails offer = productDetailsList.get(0).getOneTimePurchaseOfferDetails();
            instance.loadingPrice = offer != null ? offer.getFormattedPrice() : null;
            instance.getBinding().btnBuy.post(new ProductDetailsPostRunnable(bc, instance));
        }
    }
}
