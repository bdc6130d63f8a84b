/*
 * Stores the product details from a successful details query on the owning BillingManager.
 */
package billing;

import gb.j_2;

import java.util.ArrayList;

public final class ProductDetailsListener implements f3.f_2 {
    public final BillingManager manager;

    public ProductDetailsListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override // f3.f_2
    public final void a(com.android.billingclient.api.c_2 billingResult, ArrayList details) {
        BillingManager billingManager = this.manager;
        j_2.e("this$0", billingManager);
        j_2.e("billingResult2", billingResult);
        // On a nonzero code the previous purchaseList is kept unchanged.
        if (billingResult.a == 0) {
            billingManager.purchaseList = details;
        }
    }
}
