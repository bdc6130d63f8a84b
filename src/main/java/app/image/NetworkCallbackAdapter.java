package app.image;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Reports each available network as TRUE and each lost network as FALSE, without tracking how many
 * networks are up.
 */
public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final ConnectivityListener listener;

    public NetworkCallbackAdapter(ConnectivityListener callback) {
        this.listener = callback;
    }

    @Override
    public final void onAvailable(Network network) {
        gb.j_2.e("network", network);
        super.onAvailable(network);
        this.listener.h(Boolean.TRUE);
    }

    @Override
    public final void onLost(Network network) {
        gb.j_2.e("network", network);
        super.onLost(network);
        this.listener.h(Boolean.FALSE);
    }
}
