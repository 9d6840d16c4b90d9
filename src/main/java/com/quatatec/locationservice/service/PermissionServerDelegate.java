/*
 * Contract for checking and requesting runtime permissions, provided through ARouter.
 * PermissionServerDelegateImpl answers checks from the current grant state and reports request
 * outcomes through PermissionListener.
 */
package com.quatatec.locationservice.service;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.quatatec.permissionservice.callback.PermissionListener;

/**
 * Checks and requests runtime permissions; found through ARouter.
 */
public interface PermissionServerDelegate extends IProvider {
    boolean isGranted(Fragment fragment, String permission);

    boolean isGranted(FragmentActivity activity, String tag, String permission);

    /**
     * Varargs: several permissions are asked in one request and answered with one listener call.
     */
    void requestPermission(FragmentActivity activity, String tag, PermissionListener listener, String... permissions);

    void requestPermission(Fragment fragment, PermissionListener listener, String... permissions);

    void addActivity(Activity activity);

    void removeActivity(Activity activity);
}
