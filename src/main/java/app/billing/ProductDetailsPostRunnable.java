package app.billing;

import com.android.billingclient.api.BillingClient;

import com.caldetor.datetimelocationproof.ui.activities.ProActivity;

public final class ProductDetailsPostRunnable implements Runnable {
    public final ProActivity activity;
    public final BillingClient fragment;

    public ProductDetailsPostRunnable(BillingClient bc, ProActivity activity) {
        this.activity = activity;
        this.fragment = bc;
    }

    @Override
    public final void run() {
        ProActivity instance = activity;
        BillingClient bc = fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instance, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bc, "$bc");
        instance.getBinding().btnBuy.setOnClickListener(new PurchaseClickListener(bc, instance));
        instance.getBinding().tvPrice.setText(instance.loadingPrice);
    }
}
