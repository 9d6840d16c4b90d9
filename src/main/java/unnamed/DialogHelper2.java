/*
 * Shows permission dialogs built from a DialogBean and issues runtime permission requests through
 * PermissionManager, passing the results to an optional PermissionCallback. Each show method
 * creates a dialog and attaches a DialogActionCallback that sends button clicks, denials and
 * results either to the caller's callback or to DialogListenerHelper. It then makes the dialog
 * non-cancelable and shows it. In most variants an OK click either opens a settings screen or
 * dismisses the dialog and requests the bean's permissions, so the permission outcome arrives
 * later through the same PermissionCallback. Every use of the caller's callback is guarded against
 * null.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.comm.regular.bean.DialogBean;
import com.quatatec.permissionservice.callback.PermissionListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DialogHelper2 {
    /**
     * Tag for the warning logs in the permission listeners; the empty-permission error log uses
     * its own tag.
     */
    public static final String TAG = "DialogHelper";


    /**
     * Entry point for activity-scoped requests; the array is passed straight through as the
     * varargs of doRequestActivityPermissions.
     */
    public static void requestActivityPermissions(FragmentActivity activity, PermissionCallback callback, String[] permission) {
        doRequestActivityPermissions(activity, callback, permission);
    }


    /**
     * Fragment counterpart of requestActivityPermissions, handing its arguments unchanged to
     * doRequestFragmentPermissions.
     */
    public static void requestFragmentPermissions(Fragment fragment, PermissionCallback callback, String[] permission) {
        doRequestFragmentPermissions(fragment, callback, permission);
    }

    /**
     * Requests the permissions for the fragment only when at least one is given. Each of the three
     * listener outcomes is logged and then passed to the matching PermissionCallback method. With
     * a null or empty array nothing is requested and the callback is never invoked, so a caller
     * waiting on it gets no answer.
     */
    public static void doRequestFragmentPermissions(final Fragment fragment, final PermissionCallback callback, String... permissions) {
        if (permissions != null && permissions.length > 0) {
            PermissionManager.getInstance().requestPermissions(fragment, new PermissionListener() {
                @Override
                public void onPermissionSuccess() {
                    Log.w(TAG, "onPermissionSuccess");
                    if (callback != null) {
                        callback.onPermissionSuccess();
                    }

                }

                @Override
                public void onPermissionFailure(@NotNull List<String> deniedList) {
                    Log.w(TAG, "onPermissionFailure = "+deniedList.toString());
                    if (callback != null) {
                        callback.onPermissionFailure(deniedList);
                    }
                }

                @Override
                public void onPermissionFailureWithAskNeverAgain(@NotNull List<String> deniedForeverList) {
                    Log.w(TAG, "onPermissionFailureWithAskNeverAgain = "+deniedForeverList.toString());
                    if (callback != null) {
                        callback.onPermissionFailureWithAskNeverAgain(deniedForeverList);
                    }
                }
            }, permissions);
        }else {
            // Null or empty input ends here with only an error log and no callback.
            Log.e("dkk", "权限为空");
        }
    }

    /**
     * Activity version of doRequestFragmentPermissions, with the same logging, forwarding and
     * empty-input handling.
     */
    public static void doRequestActivityPermissions(final FragmentActivity activity, final PermissionCallback callback, String... permissions) {
        if (permissions != null && permissions.length > 0) {
            PermissionManager.getInstance().requestPermissions(activity, new PermissionListener() {
                @Override
                public void onPermissionSuccess() {
                    Log.w(TAG, "onPermissionSuccess");
                    if (callback != null) {
                        callback.onPermissionSuccess();
                    }

                }

                @Override
                public void onPermissionFailure(@NotNull List<String> deniedList) {
                    Log.w(TAG, "onPermissionFailure = "+deniedList.toString());
                    if (callback != null) {
                        callback.onPermissionFailure(deniedList);
                    }
                }

                @Override
                public void onPermissionFailureWithAskNeverAgain(@NotNull List<String> deniedForeverList) {
                    Log.w(TAG, "onPermissionFailureWithAskNeverAgain = "+deniedForeverList.toString());
                    if (callback != null) {
                        callback.onPermissionFailureWithAskNeverAgain(deniedForeverList);
                    }
                }
            }, permissions);
        }else {
            Log.e("dkk", "权限为空");
        }
    }

    /**
     * Shows a NormalDialog on the fragment's activity and returns it, or returns null without
     * showing anything when bean or fragment is null. fragment.getActivity() is read when the
     * dialog is built and again on each OK click.
     */
    public static BaseRegularDialog showFragmentDialog(final Fragment fragment, final DialogBean bean, final PermissionCallback callback) {
        if (null == bean || null == fragment ) {
            return null;
        }

        final NormalDialog dialog = new NormalDialog(fragment.getActivity(), bean);
        dialog.setActionCallback(new DialogActionCallback() {
            // Denials and permission results go straight to the caller's callback as they arrive.
            @Override
            public void onPermissionDenied(List<String> deniedList) {
                if (null != callback) {
                    callback.onPermissionDenied(deniedList);
                }
            }

            @Override
            public void onPermissionResult(boolean isGotPermission) {
                if (null != callback) {
                    callback.onPermissionResult(isGotPermission);
                }
            }

            // The never button dismisses the dialog first and then passes the clicked view to the
            // callback.
            @Override
            public void onNeverClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }
                if (null != callback) {
                    callback.onNeverClick(v);
                }
            }

            @Override
            public void onOkClick(View v) {
                // With isSetting set, OK opens the overlay-permission screen when isOpenSuspend is
                // true and the app settings screen otherwise, and the dialog stays showing.
                // Without isSetting the dialog is dismissed and bean.permissions are requested for
                // the fragment. For example, isSetting false with a one-element permission array
                // dismisses, requests that permission, then calls onOkClick, and the grant or
                // denial reaches the same callback later.
                if (bean.isSetting) {
                    if (bean.isOpenSuspend) {
                        SettingsNavigator.openOverlaySettings(fragment.getActivity());
                    } else {
                        SettingsNavigator.openAppSettings(fragment.getActivity());
                    }
                } else {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    if (null != bean) {
                        requestFragmentPermissions(fragment, callback, bean.permissions);
                    }
                }
                // onOkClick runs after either branch has started its navigation or request, so the
                // callback sees the click once the request is already under way.
                if (null != callback) {
                    callback.onOkClick(v);
                }
            }

            @Override
            public void onCancel() {
                // Cancel and dismiss are not passed to the caller's callback; DialogListenerHelper
                // receives this action callback instead.
                DialogListenerHelper.notifyCancel(this);
            }

            @Override
            public void onDismiss() {
                DialogListenerHelper.notifyDismiss(this);
            }
        });
        // Back presses and outside taps do not cancel the dialog; the button handlers above are
        // what dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    /**
     * Picks the host. A null bean gives null and a null activity falls back to showFragmentDialog,
     * which also returns null for a null fragment. Otherwise showActivityDialog is used and
     * fragment is ignored.
     */
    public static BaseRegularDialog showDialog(FragmentActivity activity, Fragment fragment, DialogBean bean, PermissionCallback callback) {
        if (null == bean) {
            return null;
        }

        if (null == activity) {
            return showFragmentDialog(fragment,bean,callback);
        } else {
            return showActivityDialog(activity, bean, callback);
        }

    }

    /**
     * Activity variant of showFragmentDialog with the same OK, never, cancel and dismiss routing.
     * Only bean is checked for null here, and permissions are requested through
     * requestActivityPermissions.
     */
    public static BaseRegularDialog showActivityDialog(final FragmentActivity activity, final DialogBean bean, final PermissionCallback callback) {
        if (null == bean) {
            return null;
        }

        final NormalDialog dialog = new NormalDialog(activity, bean);
        dialog.setActionCallback(new DialogActionCallback() {
            @Override
            public void onPermissionDenied(List<String> deniedList) {
                if (null != callback) {
                    callback.onPermissionDenied(deniedList);
                }
            }

            @Override
            public void onPermissionResult(boolean isGotPermission) {
                if (null != callback) {
                    callback.onPermissionResult(isGotPermission);
                }
            }

            @Override
            public void onNeverClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }

                if (null != callback) {
                    callback.onNeverClick(v);
                }
            }

            @Override
            public void onOkClick(View v) {
                // Same branching as the fragment variant: a settings screen leaves the dialog
                // open, otherwise the dialog is dismissed and the activity requests the
                // permissions.
                if (bean.isSetting) {
                    if (bean.isOpenSuspend) {
                        SettingsNavigator.openOverlaySettings(activity);
                    } else {
                        SettingsNavigator.openAppSettings(activity);
                    }
                } else {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    if (null != bean) {
                        requestActivityPermissions(activity, callback, bean.permissions);
                    }
                }

                if (null != callback) {
                    callback.onOkClick(v);
                }
            }

            @Override
            public void onCancel() {
                DialogListenerHelper.notifyCancel(this);
            }

            @Override
            public void onDismiss() {
                DialogListenerHelper.notifyDismiss(this);
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    /**
     * Shows a RegularIconDialog whose OK always dismisses, notifies the callback and then requests
     * bean.permissions, with no settings branch. Unlike the NormalDialog variants, denials and
     * results go to DialogListenerHelper rather than to the caller's callback.
     */
    public static BaseRegularDialog showSimpleDialog(final FragmentActivity activity, final DialogBean bean, final PermissionCallback callback) {
        if (null == bean) {
            return null;
        }

        final RegularIconDialog dialog = new RegularIconDialog(activity, bean);
        dialog.setActionCallback(new DialogActionCallback() {
            @Override
            public void onPermissionDenied(List<String> deniedList) {
                DialogListenerHelper.notifyPermissionFailure(this, deniedList);
            }

            @Override
            public void onPermissionResult(boolean isGotPermission) {
                DialogListenerHelper.notifyPermissionResult(this, isGotPermission);
            }

            @Override
            public void onNeverClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }

                if (null != callback) {
                    callback.onNeverClick(v);
                }
            }

            @Override
            public void onOkClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }

                if (null != callback) {
                    callback.onOkClick(v);
                }

                // The request starts after onOkClick has been delivered, the reverse of the
                // NormalDialog order; an empty permission array only logs an error.
                requestActivityPermissions(activity, callback, bean.permissions);
            }

            @Override
            public void onCancel() {
                DialogListenerHelper.notifyCancel(this);
            }

            @Override
            public void onDismiss() {
                DialogListenerHelper.notifyDismiss(this);
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    /**
     * Shows an AskDialog whose OK behaves as in showSimpleDialog, while cancel and dismiss go
     * directly to the caller's callback. bean must be non-null, since it builds the dialog and its
     * permissions are read on OK.
     */
    public static BaseRegularDialog showRationaleDialog(final FragmentActivity activity, final DialogBean bean, final PermissionCallback callback) {
        final AskDialog dialog = new AskDialog(activity, bean);
        dialog.setActionCallback(new DialogActionCallback() {
            @Override
            public void onPermissionDenied(List<String> deniedList) {
                DialogListenerHelper.notifyPermissionFailure(this, deniedList);
            }

            @Override
            public void onPermissionResult(boolean isGotPermission) {
                DialogListenerHelper.notifyPermissionResult(this, isGotPermission);
            }

            @Override
            public void onNeverClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }

                if (null != callback) {
                    callback.onNeverClick(v);
                }
            }

            @Override
            public void onOkClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }

                if (null != callback) {
                    callback.onOkClick(v);
                }

                requestActivityPermissions(activity, callback, bean.permissions);
            }

            @Override
            public void onCancel() {
                if (null != callback) {
                    callback.onCancel();
                }
            }

            @Override
            public void onDismiss() {
                if (null != callback) {
                    callback.onDismiss();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    /**
     * Shows an UpdateProtocolDialog and returns it under its own type. OK only dismisses and
     * notifies the callback without requesting permissions, and cancel and dismiss reach the
     * callback directly.
     */
    public static UpdateProtocolDialog showAskDialog(final FragmentActivity activity, final DialogBean bean, final PermissionCallback callback) {
        final UpdateProtocolDialog dialog = new UpdateProtocolDialog(activity, bean);
        dialog.setActionCallback(new DialogActionCallback() {
            @Override
            public void onPermissionDenied(List<String> deniedList) {
                DialogListenerHelper.notifyPermissionFailure(this, deniedList);
            }

            @Override
            public void onPermissionResult(boolean isGotPermission) {
                DialogListenerHelper.notifyPermissionResult(this, isGotPermission);
            }

            @Override
            public void onNeverClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }

                if (null != callback) {
                    callback.onNeverClick(v);
                }
            }

            @Override
            public void onOkClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }

                if (null != callback) {
                    callback.onOkClick(v);
                }
            }

            @Override
            public void onCancel() {
                if (null != callback) {
                    callback.onCancel();
                }
            }

            @Override
            public void onDismiss() {
                if (null != callback) {
                    callback.onDismiss();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    /**
     * Shows a ThirdPartyDialog with the same event routing and OK branching as showActivityDialog,
     * and returns null for a null bean.
     */
    public static BaseRegularDialog showSettingsDialog(final FragmentActivity activity, final DialogBean bean, final PermissionCallback callback) {
        if (null == bean) {
            return null;
        }

        final ThirdPartyDialog dialog = new ThirdPartyDialog(activity, bean);
        dialog.setActionCallback(new DialogActionCallback() {
            @Override
            public void onPermissionDenied(List<String> deniedList) {
                if (null != callback) {
                    callback.onPermissionDenied(deniedList);
                }

            }

            @Override
            public void onPermissionResult(boolean isGotPermission) {
                if (null != callback) {
                    callback.onPermissionResult(isGotPermission);
                }

            }

            @Override
            public void onNeverClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }

                if (null != callback) {
                    callback.onNeverClick(v);
                }
            }

            @Override
            public void onOkClick(View v) {
                // isOpenSuspend matters only when isSetting is true, where it chooses the overlay
                // screen over the app settings screen.
                if (bean.isSetting) {
                    if (bean.isOpenSuspend) {
                        SettingsNavigator.openOverlaySettings(activity);
                    } else {
                        SettingsNavigator.openAppSettings(activity);
                    }
                } else {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    if (null != bean) {
                        requestActivityPermissions(activity, callback, bean.permissions);
                    }
                }
                if (null != callback) {
                    callback.onOkClick(v);
                }
            }

            @Override
            public void onCancel() {
                DialogListenerHelper.notifyCancel(this);
            }

            @Override
            public void onDismiss() {
                DialogListenerHelper.notifyDismiss(this);
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }
}
