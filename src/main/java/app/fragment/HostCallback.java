/*
 * Relays the a() callback of its parent type to setupCamera on the fragment passed in.
 */
package app.fragment;

public final class HostCallback extends u4.k_2 {
    public final BaseFragment<c2.a_2> fragment;

    public HostCallback(BaseFragment<c2.a_2> baseFragment) {
        this.fragment = baseFragment;
    }

    @Override // u4.k_2
    public final void a() {
        this.fragment.setupCamera();
    }
}
