package billing;

public final class NoopAcknowledgeListener implements f3.b_2 {
    @Override // f3.b_2
    public final void b(com.android.billingclient.api.c_2 billingResult) {
    }
}
