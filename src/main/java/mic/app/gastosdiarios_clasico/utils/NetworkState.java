/*
 * Answers whether the device has a connected active network, using the ConnectivityManager fetched
 * once in the constructor.
 */
package mic.app.gastosdiarios_clasico.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkState {
    private final ConnectivityManager connectivityManager;

    public NetworkState(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isOnline() {
        NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
