/*
 * Stores the billing library's product details answer on the owning SplashActivity, but only when
 * the response code is 0. Any other code leaves the earlier value untouched.
 */
package billing;

import com.android.billingclient.api.Purchase;
import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SplashProductDetailsListener implements com.android.billingclient.api.ProductDetailsResponseListener {
    public final Object activity;

    public SplashProductDetailsListener(Object owner) {
        this.activity = owner;
    }

    @Override
    public final void onProductDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List details) {
        // The owner is kept as Object and cast here, so it must be a SplashActivity or the
        // callback throws ClassCastException.
        SplashActivity splashActivity = (SplashActivity) this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult2");
        if (billingResult.getResponseCode() == 0) {
            splashActivity.productDetails = details;
        }
    }
}
