package app.billing;

import androidx.fragment.app.y_2;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;

import java.util.ArrayList;

import f3.f_2;

public final class ProductDetailsListener implements f_2 {
    public final ProActivity activity;
    public final y_2 fragment;

    public ProductDetailsListener(y_2 bc, ProActivity activity) {
        this.activity = activity;
        this.fragment = bc;
    }

    @Override
    public final void a(c_2 billingResult1, ArrayList productDetailsList) {
        ProActivity instance = activity;
        y_2 bc = fragment;
        gb.j_2.e("this$0", instance);
        gb.j_2.e("$bc", bc);
        gb.j_2.e("billingResult1", billingResult1);
        if (billingResult1.a != 0) {
            return;
        }
        instance.productDetailsList = productDetailsList;
        if (!productDetailsList.isEmpty()) {
            d_2.a_2 offer = ((d_2) productDetailsList.get(0)).a();
            instance.loadingPrice = offer != null ? offer.a : null;
            instance.getBinding().btnBuy.post(new ProductDetailsPostRunnable(bc, instance));
        }
    }
}
