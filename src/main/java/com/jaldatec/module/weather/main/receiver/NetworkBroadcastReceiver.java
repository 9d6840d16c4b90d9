/*
 * Turns each connectivity broadcast into one boolean for a listener set beforehand: true only when
 * an active network exists and reports itself connected.
 */
package com.jaldatec.module.weather.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.NetworkStateListener;

/**
 * Receives the connectivity broadcasts and tells its listener whether a network is connected.
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {
    private NetworkStateListener listener;

    public void setNetworkListener(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, or for any other action, the broadcast is ignored. Broadcasts that
        // arrive before setNetworkListener are therefore lost.
        if (listener == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and a missing active network both report false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        listener.onNetworkChanged(info != null && info.isConnected());
    }
}
