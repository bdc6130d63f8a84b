package app.purchases;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import java.util.List;

/** The splash screen's purchases listener: the splash starts no purchase, so there is nothing to do. */
public final class PurchasesListener implements PurchasesUpdatedListener {
    public final SplashActivity activity;

    public PurchasesListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
    }
}
