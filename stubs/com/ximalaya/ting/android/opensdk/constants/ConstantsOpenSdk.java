package com.ximalaya.ting.android.opensdk.constants;

/**
 * Stand-in for the settings of the music content SDK (an outside service, not served by the
 * registries here): only the debug switch the app sets.
 */
public class ConstantsOpenSdk {
    public static boolean isDebug;
}
