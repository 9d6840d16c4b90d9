/*
 * Passes connectivity-change broadcasts on to one registered listener. onReceive acts only on
 * ConnectivityManager.CONNECTIVITY_ACTION, asks NetworkUtils2 for the current network type and
 * hands that int to the listener. If no listener has been set through setListener, the change is
 * logged and then dropped.
 */
package com.common.upgrade.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import unnamed.LogUtils;
import unnamed.NetworkUtils2;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    /**
     * Only one listener is held. A later setListener call replaces the earlier one, and setting
     * null stops delivery.
     */
    public NetworkChangeListener networkChangeListener;
    private static final String TAG = "NetworkConnectChangedReceiver";

    /**
     * 注册监听
     *
     * @param networkChangeListener
     */
    public void setListener(NetworkChangeListener networkChangeListener) {
        this.networkChangeListener = networkChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.debug(TAG, TAG + "->onReceive()");
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            LogUtils.debug(TAG, TAG + "->onReceive()->CONNECTIVITY_ACTION");

            // The type is read fresh from the context on each broadcast rather than taken from the
            // intent.
            int netWorkState = NetworkUtils2.getNetworkType(context);

            if (networkChangeListener != null) {
                networkChangeListener.onNetworkChanged(netWorkState);
            }
        }
    }

    public interface NetworkChangeListener {
        void onNetworkChanged(int networkType);
    }

}
