/*
 * Turns ConnectivityManager network events into booleans on a ConnectivityListener: TRUE on
 * onAvailable and FALSE on onLost. Each event posts independently, so losing one of two networks
 * posts FALSE while the other is still up.
 */
package app.image;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final ConnectivityListener listener;

    public NetworkCallbackAdapter(ConnectivityListener callback) {
        this.listener = callback;
    }

    @Override
    public final void onAvailable(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        this.listener.postValue(Boolean.TRUE);
    }

    @Override
    public final void onLost(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        this.listener.postValue(Boolean.FALSE);
    }
}
