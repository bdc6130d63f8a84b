package billing;

import com.android.billingclient.api.Purchase;
import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import gb.j_2;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseListener implements f3.h_2, f3.f_2 {
    public final Object activity;

    public PurchaseListener(Object owner) {
        this.activity = owner;
    }

    @Override // f3.f_2
    public final void a(com.android.billingclient.api.c_2 billingResult, ArrayList details) {
        SplashActivity splashActivity = (SplashActivity) this.activity;
        j_2.e("this$0", splashActivity);
        j_2.e("billingResult2", billingResult);
        if (billingResult.a == 0) {
            splashActivity.purchases = details;
        }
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
