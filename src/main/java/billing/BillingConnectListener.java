/*
 * Reacts to a billing connection result: on response code 0 it queries the manager's client for
 * in-app purchases and hands them to a PurchasesQueryListener, which also keeps this connection
 * result.
 */
package billing;

import f3.i_2;

import gb.j_2;

/**
 * Implements f3.e_2 on behalf of one BillingManager.
 */
public final class BillingConnectListener implements f3.e_2 {
    public final BillingManager manager;

    public BillingConnectListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override // f3.e_2
    public final void a(com.android.billingclient.api.c_2 billingResult) {
        j_2.e("billingResult", billingResult);
        // Any nonzero code is ignored, leaving stored purchase state unchanged.
        if (billingResult.a == 0) {
            i_2.a_2 paramsBuilder = new i_2.a_2();
            paramsBuilder.a = "inapp";
            i_2 params = paramsBuilder.a();
            com.android.billingclient.api.a_2 client = this.manager.billingClient;
            j_2.b(client);
            client.x(params, new PurchasesQueryListener(billingResult, this.manager));
        }
    }

    @Override // f3.e_2
    public final void b() {
    }
}
