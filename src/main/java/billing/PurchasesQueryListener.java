/*
 * Handles the result of the in-app purchases query started after a billing connection. When the
 * connection code was 0 and the client reports h() true, it builds a product list from the first
 * product id of each purchase, or from the purchase_package resource when there are none. It then
 * requests details for that list through ProductDetailsListener. Finally it passes the first
 * purchase to handlePurchase, or clears has_pro when the list is empty.
 */
package billing;

import com.android.billingclient.api.Purchase;
import com.caldetor.datetimelocationproof.R;

import gb.j_2;

import java.util.ArrayList;
import java.util.List;

public final class PurchasesQueryListener implements f3.g_2 {
    /**
     * Result of the earlier connection step, not of this query.
     */
    public final com.android.billingclient.api.c_2 billingResult;
    public final BillingManager manager;

    public PurchasesQueryListener(com.android.billingclient.api.c_2 billingResult, BillingManager billingManager) {
        this.billingResult = billingResult;
        this.manager = billingManager;
    }

    @Override // f3.g_2
    public final void a(com.android.billingclient.api.c_2 queryResult, List list) {
        boolean ready;
        // Only the connection result's code is checked; the queryResult passed in is not read.
        com.android.billingclient.api.c_2 connectResult = this.billingResult;
        BillingManager billingManager = this.manager;
        j_2.e("$billingResult", connectResult);
        j_2.e("this$0", billingManager);
        j_2.e("purchasesList", list);
        if (connectResult.a == 0) {
            com.android.billingclient.api.a_2 client = billingManager.billingClient;
            if (client != null && client.h()) {
                ready = true;
            } else {
                ready = false;
            }
            if (ready) {
                ArrayList productIds = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Only index 0 of each purchase's a() list is used, so a purchase with several
                    // products contributes one id.
                    productIds.add(((Purchase) list.get(i)).a().get(0));
                }
                ArrayList products = new ArrayList();
                int size2 = productIds.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    com.android.billingclient.api.e_2.b_2.a_2 productBuilder = new com.android.billingclient.api.e_2.b_2.a_2();
                    productBuilder.a = (String) productIds.get(i2);
                    productBuilder.b = "inapp";
                    products.add(productBuilder.a());
                }
                // Fall back to the default package when nothing was purchased yet.
                if (products.size() == 0) {
                    products = new ArrayList();
                    com.android.billingclient.api.e_2.b_2.a_2 defaultBuilder = new com.android.billingclient.api.e_2.b_2.a_2();
                    defaultBuilder.a = billingManager.context.getResources().getString(R.string.purchase_package);
                    defaultBuilder.b = "inapp";
                    products.add(defaultBuilder.a());
                }
                com.android.billingclient.api.e_2.a_2 paramsBuilder = new com.android.billingclient.api.e_2.a_2();
                paramsBuilder.a(products);
                com.android.billingclient.api.e_2 params = new com.android.billingclient.api.e_2(paramsBuilder);
                com.android.billingclient.api.a_2 client2 = billingManager.billingClient;
                if (client2 != null) {
                    client2.v(params, new ProductDetailsListener(billingManager));
                }
            }
            // Runs even when the client was not ready, so has_pro is still updated; purchases
            // after the first are not passed on.
            if (!list.isEmpty()) {
                billingManager.handlePurchase((Purchase) list.get(0));
            } else {
                billingManager.preferences.putBoolean2("has_pro", false);
            }
        }
    }
}
