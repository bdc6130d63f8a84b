// Stand-in for Google Play Billing (a store service): what the store account holds. It owns nothing and
// every purchase flow is cancelled by the user, unless a test's own call says otherwise.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class PlayStoreStandIn {
    /** The price the store shows for any one-time product. */
    public static final String PRICE = "US$2.99";

    static final List<Purchase> owned = new ArrayList<>();
    static boolean approveNextFlow;
    private static int tokens;

    private PlayStoreStandIn() {
    }

    /** Test hook: the account owns this product (a purchase not yet acknowledged). */
    public static void own(String productId) {
        owned.add(newPurchase(productId));
    }

    /** Test hook: the next purchase flow ends with the product bought instead of cancelled. */
    public static void approveNextPurchase() {
        approveNextFlow = true;
    }

    /** Test hook: back to an empty account. */
    public static void reset() {
        owned.clear();
        approveNextFlow = false;
    }

    static Purchase newPurchase(String productId) {
        return new Purchase(productId, "token-" + (++tokens), Purchase.PurchaseState.PURCHASED);
    }
}
