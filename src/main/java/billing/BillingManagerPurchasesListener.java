package billing;

import com.android.billingclient.api.Purchase;

import gb.j_2;

import java.util.List;

/**
 * The PurchasesUpdatedListener half that R8 merged into PurchaseListener, for BillingManager (another
 * version's billing helper that nothing starts); kept out of the build (see README.md).
 */
public final class BillingManagerPurchasesListener implements f3.h_2 {
    public final Object activity;

    public BillingManagerPurchasesListener(Object owner) {
        this.activity = owner;
    }

    @Override // f3.h_2
    public final void b(com.android.billingclient.api.c_2 billingResult, List list) {
        BillingManager billingManager = (BillingManager) this.activity;
        j_2.e("this$0", billingManager);
        j_2.e("billingResult", billingResult);
        if (billingResult.a == 0 && list != null && list.size() > 0) {
            billingManager.handlePurchase((Purchase) list.get(0));
            return;
        }
        billingManager.preferences.putBoolean2("has_pro", false);
    }
}
