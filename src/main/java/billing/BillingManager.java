/*
 * Keeps the billing client, preferences, latest product details and a ready callback for one
 * context, and turns a purchase into the stored has_pro flag. handlePurchase clears the flag for
 * pending purchases; otherwise it acknowledges unacknowledged ones, sets the flag and posts c2_2
 * to the main thread.
 */
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;

import java.util.List;

import q0.c2_2;

public final class BillingManager {
    public BillingCallback callback;
    /**
     * Not set by the constructor; it must be assigned before the listeners use it.
     */
    public com.android.billingclient.api.a_2 billingClient;
    public Context context;
    /**
     * Set by ProductDetailsListener after a successful details query; null until then.
     */
    public List<com.android.billingclient.api.d_2> purchaseList;
    public PreferenceHelper preferences;

    public final void handlePurchase(Purchase purchase) {
        // A pending purchase has not been paid for yet and grants nothing until it completes.
        if (purchase.c.optInt("purchaseState", 1) == 4) {
            this.preferences.putBoolean2("has_pro", false);
            return;
        }
        // Acknowledge the purchase if it has not been acknowledged yet.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            f3.a_2.a_3 paramsBuilder = new f3.a_2.a_3();
            paramsBuilder.a = purchase.b();
            f3.a_2 params = paramsBuilder.a();
            com.android.billingclient.api.a_2 client = this.billingClient;
            if (client != null) {
                client.F(params, new NoopAcknowledgeListener());
            }
        }
        // The flag is set without waiting for the acknowledgement response.
        this.preferences.putBoolean2("has_pro", true);
        // Posting through the main looper runs c2_2 on the main thread whatever thread called
        // this.
        new Handler(Looper.getMainLooper()).post(new c2_2(2, this));
    }

    public BillingManager(Context context) {
        this.context = context;
        this.preferences = PreferenceHelper.factory.get(context);
    }
}
