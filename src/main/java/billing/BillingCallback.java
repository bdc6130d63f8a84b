/*
 * Callback interface with one no-argument method, onBillingReady, that returns nothing.
 */
package billing;

public interface BillingCallback {
    void onBillingReady();
}
