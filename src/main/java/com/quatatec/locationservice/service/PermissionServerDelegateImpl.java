/*
 * request first drops every permission already granted and calls onPermissionSuccess at once if
 * none is left; otherwise it adds a RequestFragment holding the remaining names and the listener.
 * That fragment asks the system from onCreate, and in onRequestPermissionsResult it sorts the
 * answers, removes itself and calls at most one listener method. Checks use the caller's context
 * or, failing that, the application context from init or AppHolder. The activity list is changed
 * only by the synchronized add and remove methods.
 */
package com.quatatec.locationservice.service;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quatatec.permissionservice.callback.PermissionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppHolder;

/**
 * Requests runtime permissions through a headless fragment added to the asking activity (or to
 * the asking fragment's children). Permissions already granted are reported at once; after the
 * system answers, a permission the user may no longer be asked for is reported as "never ask".
 */
@Route(path = "/permission/PermissionServerDelegate")
public class PermissionServerDelegateImpl implements PermissionServerDelegate {
    /**
     * Fragments are added, not replaced: a second request while one is pending adds another
     * fragment under the same tag.
     */
    private static final String FRAGMENT_TAG = "permission_request_fragment";
    private final List<Activity> activities = new LinkedList<>();
    /**
     * Null until init runs; appContext then falls back to AppHolder.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isGranted(Fragment fragment, String permission) {
        // A detached fragment has no context, so the application one is used; grants belong to the
        // app, so the answer is the same.
        Context c = fragment != null && fragment.getContext() != null ? fragment.getContext() : appContext();
        return ContextCompat.checkSelfPermission(c, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isGranted(FragmentActivity activity, String tag, String permission) {
        Context c = activity != null ? activity : appContext();
        return ContextCompat.checkSelfPermission(c, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission(FragmentActivity activity, String tag, PermissionListener listener, String... permissions) {
        // A null activity, or a fragment without a context below, ends the call without ever
        // invoking the listener.
        if (activity == null) {
            return;
        }
        request(activity, activity.getSupportFragmentManager(), listener, permissions);
    }

    @Override
    public void requestPermission(Fragment fragment, PermissionListener listener, String... permissions) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        request(fragment.getContext(), fragment.getChildFragmentManager(), listener, permissions);
    }

    @Override
    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    private Context appContext() {
        return context != null ? context : AppHolder.getInstance().getContext();
    }

    private void request(Context c, FragmentManager manager, PermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Example: asking for CAMERA and a location permission with CAMERA already granted
            // leaves only the location one, and later listener lists cover only such missing
            // names. With no permissions passed, missing is empty and success is reported straight
            // away.
            if (ContextCompat.checkSelfPermission(c, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onPermissionSuccess();
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // Set as plain fields before the commit because onCreate reads them. They are not saved,
        // so a fragment recreated by the system has null permissions and removes itself in
        // onCreate.
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        // Committed now so the fragment is attached before this returns, and allowing state loss
        // so it does not throw after the host has saved its state.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /** Asks the system for the permissions once it is attached, then reports and removes itself. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5e;
        String[] permissions;
        PermissionListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            List<String> deniedForever = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                // A name with no matching result counts as denied. Example: names CAMERA and
                // LOCATION with results granted and denied, and no rationale for LOCATION, leave
                // both denied and deniedForever holding LOCATION.
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                denied.add(names[i]);
                if (!shouldShowRequestPermissionRationale(names[i])) {
                    deniedForever.add(names[i]);
                }
            }
            // The system delivers empty arrays when a request is interrupted; then every asked
            // permission is reported as denied, and none as never ask.
            if (names.length == 0 && permissions != null) {
                Collections.addAll(denied, permissions);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) {
                return;
            }
            // One never-ask denial is enough for onPermissionFailureWithAskNeverAgain, and it
            // still receives the full denied list, not only the never-ask names.
            if (denied.isEmpty()) {
                listener.onPermissionSuccess();
            } else if (!deniedForever.isEmpty()) {
                listener.onPermissionFailureWithAskNeverAgain(denied);
            } else {
                listener.onPermissionFailure(denied);
            }
        }
    }
}
