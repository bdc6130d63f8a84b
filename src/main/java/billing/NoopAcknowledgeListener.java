/*
 * Ignores every acknowledgement response, whatever its result code.
 */
package billing;

public final class NoopAcknowledgeListener implements com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    @Override
    public final void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult billingResult) {
    }
}
