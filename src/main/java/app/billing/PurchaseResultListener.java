package app.billing;

import androidx.appcompat.app.b_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.j3_2;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;

import java.util.List;

import f3.h_2;

public final class PurchaseResultListener implements h_2 {
    public final ProActivity activity;

    public PurchaseResultListener(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(c_2 billingResult, List list) {
        ProActivity instance = activity;
        int i = ProActivity.DEFAULT_STATE;
        gb.j_2.e("this$0", instance);
        gb.j_2.e("billingResult", billingResult);
        if (billingResult.a == 0 && list != null && list.size() > 0) {
            gb.j_2.d("list[0]", list.get(0));
            instance.handlePurchase((Purchase) list.get(0));
            b_2.a_2 builder = new b_2.a_2(instance, R.style.RoundedCornersDialog);
            String title = instance.getResources().getString(R.string.congratulations);
            builder.a.d = title;
            String message = instance.getResources().getString(R.string.purchase_successful);
            builder.a.f = message;
            builder.a.m = false;
            builder.c(instance.getResources().getString(R.string.ok), new RestartAfterPurchaseListener(instance));
            b_2 dialog = builder.a();
            dialog.show();
            dialog.f(-1).setTextColor(f0.a_2.b(instance, R.color.colorPrimary));
        } else if (billingResult.a == 1) {
            Snackbar.i(instance.getBinding().rootLayout, instance.getResources().getString(R.string.purchase_failed)).j();
            ((PreferenceHelper)instance.preferencesLazy.a()).putBoolean2("has_pro", false);
            j3_2.P("user_type", "Free");
        } else if (billingResult.a == 7) {
            ((PreferenceHelper)instance.preferencesLazy.a()).putBoolean2("has_pro", true);
            j3_2.P("user_type", "Paid");
        }
    }
}
