/*
 * Runs through the buy button's message queue. It attaches the purchase click handler and shows
 * the price that ProductDetailsListener stored in loadingPrice.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;

import com.caldetor.datetimelocationproof.ui.activities.ProActivity;

public final class ProductDetailsPostRunnable implements Runnable {
    public final ProActivity activity;
    public final BillingClient billingClient;

    public ProductDetailsPostRunnable(BillingClient billingClient, ProActivity activity) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public final void run() {
        activity.getBinding().btnBuy.setOnClickListener(new PurchaseClickListener(billingClient, activity));
        // loadingPrice is read when this runs, not when the runnable was posted.
        activity.getBinding().tvPrice.setText(activity.loadingPrice);
    }
}
