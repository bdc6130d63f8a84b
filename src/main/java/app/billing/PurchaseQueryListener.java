package app.billing;

import android.util.Log;

import androidx.fragment.app.y_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.j3_2;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import f3.g_2;

public final class PurchaseQueryListener implements g_2 {
    public final y_2 fragment;
    public final ProActivity activity;

    public PurchaseQueryListener(y_2 bc, ProActivity activity) {
        this.fragment = bc;
        this.activity = activity;
    }

    @Override
    public final void a(c_2 billingResult12, List purchasesList) {
        y_2 bc = fragment;
        ProActivity activity = this.activity;
        gb.j_2.e("$bc", bc);
        gb.j_2.e("this$0", activity);
        gb.j_2.e("billingResult12", billingResult12);
        gb.j_2.e("purchasesList", purchasesList);
        if (billingResult12.a != 0) {
            Snackbar.i(activity.getBinding().rootLayout, activity.getResources().getString(R.string.purchase_failed)).j();
            return;
        }
        if (bc.h()) {
            ArrayList list = new ArrayList();
            ArrayList list2 = new ArrayList();
            if (!purchasesList.isEmpty()) {
                int i = 0;
                int size = purchasesList.size();
                while (i < size) {
                    Purchase purchase = (Purchase) purchasesList.get(i);
                    i++;
                    String product = purchase != null ? (String) purchase.a().get(0) : null;
                    gb.j_2.b(product);
                    list.add(product);
                }
                int i2 = 0;
                int size2 = list.size();
                while (i2 < size2) {
                    e_2.b_2.a_2 product2 = new e_2.b_2.a_2();
                    product2.a = (String) list.get(i2);
                    product2.b = "inapp";
                    list2.add(product2.a());
                    Log.e("TAG", "onQueryPurchasesResponse: " + ((String) list.get(i2)));
                    i2 = (i2 + 1);
                }
            }
            if (list2.isEmpty()) {
                e_2.b_2.a_2 product2 = new e_2.b_2.a_2();
                product2.a = activity.getString(R.string.purchase_package);
                product2.b = "inapp";
                list2.add(product2.a());
                Log.e("TAG", "onQueryPurchasesResponse1: " + activity.getString(R.string.purchase_package));
            }
            e_2.a_2 params = new e_2.a_2();
            params.a(list2);
            bc.v(new e_2(params), new ProductDetailsListener(bc, activity));
        }
        if (!purchasesList.isEmpty()) {
            Purchase purchase2 = (Purchase) purchasesList.get(0);
            if (purchase2 != null) {
                int i = ProActivity.DEFAULT_STATE;
                activity.handlePurchase(purchase2);
            }
        } else {
            ((PreferenceHelper)activity.preferencesLazy.a()).putBoolean2("has_pro", false);
            j3_2.P("user_type", "Free");
        }
    }
}
