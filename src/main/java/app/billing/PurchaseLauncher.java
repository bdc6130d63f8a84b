package app.billing;

import com.android.billingclient.api.c_2;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;

import f3.e_2;
import f3.i_2;
import gb.j_2;

/**
 * Once billing setup ends with code 0, the launcher queries owned "inapp" items through a
 * PurchaseQueryListener. Any other code does nothing, and so does the disconnect callback b().
 */
public final class PurchaseLauncher implements e_2 {
    public final androidx.fragment.app.y_2 billingClient;
    public final ProActivity activity;

    public PurchaseLauncher(com.android.billingclient.api.a_2 billingClient, ProActivity activity) {
        this.billingClient = billingClient;
        this.activity = activity;
    }

    @Override
    public void a(c_2 billingResult) {
        j_2.e("billingResult", billingResult);
        if (billingResult.a == 0) {
            i_2.a_2 paramsBuilder = new i_2.a_2();
            paramsBuilder.a = "inapp";
            i_2 params = paramsBuilder.a();
            androidx.fragment.app.y_2 client = this.billingClient;
            ProActivity proActivity = this.activity;
            client.x(params, new PurchaseQueryListener(client, proActivity));
        }
    }

    @Override
    public void b() {
    }
}
