package app.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.caldetor.datetimelocationproof.CaldeTorApp;

/**
 * The one "network connected" check. Ads, billing, network time and the online drawer items run
 * only when it holds; callers name it after what they gate.
 */
public final class AdGate {

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) CaldeTorApp.provider.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isEnabled() {
        return isOnline();
    }

    public static boolean isAdsEnabled() {
        return isOnline();
    }

    public static boolean isInternetAvailable() {
        return isOnline();
    }
}
