/*
 * Answers network questions from the ConnectivityManager's active network. The instance method
 * takes the context from AppHolder and reports the type name. The two static checks take a
 * caller's context and report availability or connection. All three share one lookup, which yields
 * null when there is no context, no manager or no active network.
 */
package com.comm.xn.libary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

import unnamed.AppHolder;

/**
 * Network state checks.
 */
public final class XNNetworkUtils {
    private static final XNNetworkUtils INSTANCE = new XNNetworkUtils();

    private XNNetworkUtils() {
    }

    public static XNNetworkUtils getInstance() {
        return INSTANCE;
    }

    /** The app's active network by type name ("wifi", "mobile", ...), "" when there is none. */
    public String getNetworkType() {
        NetworkInfo info = active(AppHolder.getInstance().getContext());
        // A type name of "WIFI" comes back as "wifi"; Locale.ROOT keeps the lowercasing the same
        // in every device locale.
        return info == null || info.getTypeName() == null ? "" : info.getTypeName().toLowerCase(Locale.ROOT);
    }

    private static NetworkInfo active(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * A null context gives false, not an exception.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }
}
