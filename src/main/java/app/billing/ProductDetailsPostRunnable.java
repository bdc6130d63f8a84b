package app.billing;

import androidx.fragment.app.y_2;

import com.caldetor.datetimelocationproof.ui.activities.ProActivity;

public final class ProductDetailsPostRunnable implements Runnable {
    public final ProActivity activity;
    public final y_2 fragment;

    public ProductDetailsPostRunnable(y_2 bc, ProActivity activity) {
        this.activity = activity;
        this.fragment = bc;
    }

    @Override
    public final void run() {
        ProActivity instance = activity;
        y_2 bc = fragment;
        gb.j_2.e("this$0", instance);
        gb.j_2.e("$bc", bc);
        instance.getBinding().btnBuy.setOnClickListener(new PurchaseClickListener(bc, instance));
        instance.getBinding().tvPrice.setText(instance.loadingPrice);
    }
}
