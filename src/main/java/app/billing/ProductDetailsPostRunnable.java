package app.billing;

import com.android.billingclient.api.BillingClient;

import com.caldetor.datetimelocationproof.ui.activities.ProActivity;

public final class ProductDetailsPostRunnable implements Runnable {
    public final ProActivity activity;
    public final BillingClient billingClient;

    public ProductDetailsPostRunnable(BillingClient client, ProActivity activity) {
        this.activity = activity;
        this.billingClient = client;
    }

    @Override
    public final void run() {
        ProActivity instance = activity;
        BillingClient client = billingClient;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instance, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "$bc");
        instance.getBinding().btnBuy.setOnClickListener(new PurchaseClickListener(client, instance));
        instance.getBinding().tvPrice.setText(instance.loadingPrice);
    }
}
