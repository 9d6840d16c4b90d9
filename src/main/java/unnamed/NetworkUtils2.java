package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The type of the connected network: ConnectivityManager's TYPE_WIFI, TYPE_MOBILE, ..., or -1
 * when there is none.
 */
public final class NetworkUtils2 {
    public static final int NETWORK_NONE = -1;

    private NetworkUtils2() {
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : NETWORK_NONE;
    }
}
