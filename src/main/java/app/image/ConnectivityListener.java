/*
 * Publishes connectivity as LiveData. Becoming active sets the value from AdGate.isOnline and
 * registers a default-network callback, and becoming inactive unregisters that same callback.
 */
package app.image;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.MutableLiveData;

/** Whether a network is up, as a LiveData: registered with the system while observed. */
public final class ConnectivityListener extends MutableLiveData<Boolean> {
    private final ConnectivityManager manager;
    private final NetworkCallbackAdapter callback = new NetworkCallbackAdapter(this);

    public ConnectivityListener(Context context) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        // The value is set before registering, so a new observer gets a state even if no callback
        // ever fires.
        setValue(AdGate.isOnline());
        manager.registerDefaultNetworkCallback(callback);
    }

    @Override
    protected void onInactive() {
        manager.unregisterNetworkCallback(callback);
    }
}
