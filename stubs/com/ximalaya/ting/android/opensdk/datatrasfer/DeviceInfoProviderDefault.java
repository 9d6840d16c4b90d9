package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;

/**
 * Stand-in for the music content SDK's device information provider (not served here): the
 * device's advertising id, which the app overrides.
 */
public class DeviceInfoProviderDefault {
    public final Context context;

    public DeviceInfoProviderDefault(Context context) {
        this.context = context;
    }

    public String oaid() {
        return "";
    }
}
