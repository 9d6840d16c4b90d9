/*
 * Builds and shows the app's consent, retention, account-deletion and runtime-permission dialogs
 * through one shared instance. Each dialog is built by filling a DialogBean with theme, text,
 * highlight words and requested system permissions, then handing it to DialogHelper2. Most dialogs
 * wrap the caller's callback so that button presses and permission results also adjust
 * AqiNavigator.permissionChecking, report click or grant statistics, and record never-ask-again or
 * granted status in PermissionStatusStore under a name derived from the business key.
 * showPermissionDialogWithFragment reads that status to choose between a request dialog and a
 * go-to-settings dialog, and on failure chains into showPermissionDialog. Preferences hold a
 * last-check date and a counter that shouldCheckPermission uses to limit prompts.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.comm.common_res.config.AppConfigMgr;
import com.comm.regular.bean.DialogBean;
import com.comm.regular.bean.RegularIconBean;
import com.comm.xn.libary.utils.XNNetworkUtils;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.constant.PermissionStatus;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限弹窗管理类。
 *
 * <p>负责统一处理隐私协议、挽留、定位、存储等权限与提示弹窗，
 *  通过 {@link #getInstance()} 获取实例后直接调用 show / request 方法即可。
 */
public class PermissionDialogManager {

    /**
     * Preference keys for the date string of the last permission check and the running count of
     * checks. Both are written by shouldCheckPermission, and the date also by saveCheckTime. The
     * count is compared with AppConfigMgr.getStartPermissionNum().
     */
    public static final String CHECK_TIME_KEY = "PERMISSION_CHECK_TIME";
    public static final String CHECK_LIMIT_KEY = "PERMISSION_CHECK_LIMIT";

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 2;

    /**
     * The single shared instance returned by getInstance. Because the protocolDialog and dialog
     * fields live on it, every caller shares and overwrites the same two references.
     */
    public static PermissionDialogManager INSTANCE = new PermissionDialogManager();

    /**
     * 当前显示的协议弹窗引用，供 {@link #dismissProtocolDialog()} 关闭。
     */
    public Dialog protocolDialog;

    /**
     * 最近一次显示的权限说明弹窗。
     */
    public Dialog dialog;
    /**
     * Business permission keys passed around as permissionName. The location, storage, camera and
     * phone keys are mapped to status-store names by getPermissionStatName, while the two logout
     * keys only select dialog text and buttons in showPermissionDialog.
     */
    public static final String LOCATION_PERMISSION_KEY = "REGULAR_PERMISSION_LOCATION";
    public static final String STORAGE_PERMISSION_KEY = "REGULAR_PERMISSION_STORAGE";
    public static final String SUSPEND_PERMISSION_KEY = "REGULAR_PERMISSION_SUSPEND";
    public static final String CAMERA_PERMISSION_KEY = "REGULAR_PERMISSION_CAMERA";
    public static final String PHONE_PERMISSION_KEY = "REGULAR_PERMISSION_PHONE";
    public static final String LOGOUT_PERMISSION_KEY = "REGULAR_PERMISSION_LOGOUT";
    public static final String CONFIRM_LOGOUT_PERMISSION_KEY = "REGULAR_PERMISSION_CONFIRM_LOGOUT";

    public static PermissionDialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * 根据业务权限 key 映射权限状态存储使用的 key。
     * 摄像头权限直接沿用业务 key，未知 key 返回空串。
     */
    private String getPermissionStatName(String permissionName) {
        // For example LOCATION_PERMISSION_KEY yields "zx_permsssion_location", so
        // markPermissionNeverAskAgain, markPermissionSuccess and isPermissionNeverAskAgain all
        // read and write the same store entry for a given business key. Changing these names would
        // make previously saved statuses unreachable.
        String statName = "";
        if (TextUtils.equals(permissionName, LOCATION_PERMISSION_KEY)) {
            statName = "zx_permsssion_location";
        } else if (TextUtils.equals(permissionName, STORAGE_PERMISSION_KEY)) {
            statName = "zx_permsssion_writestorage";
        } else if (TextUtils.equals(permissionName, CAMERA_PERMISSION_KEY)) {
            statName = permissionName;
        } else if (TextUtils.equals(permissionName, PHONE_PERMISSION_KEY)) {
            statName = "zx_permsssion_readphonestate";
        }
        return statName;
    }

    private void reportDialogClick(final String position, final String from) {
        // Receives the clicked button label as position and the dialog title as from; it is
        // reached only through trackDialogClick.
        NPStatisticHelper.dialogClick(position, from);
    }

    /**
     * 记录定位权限的授权结果埋点。
     *
     * @param permissionName 业务定义的权限 key
     * @param statResult 当前授权结果
     */
    private void recordLocationGrant(String permissionName, String statResult) {
        // Only the location key produces a grant event, so results for storage, phone and camera
        // are not reported. The dialog callbacks pass "1" for success and "0" for every kind of
        // failure.
        if (TextUtils.equals(permissionName, LOCATION_PERMISSION_KEY)) {
            NPStatistic.grand("location", statResult);
        }
    }

    //<editor-fold desc="协议与退出登录弹窗">
    /**
     * 弹出协议弹窗。
     *
     * <p>弹窗本身会处理“同意 / 拒绝 / 跳转系统权限申请”等交互，
     *  权限结果再通过回调传递给调用方。
     */
    public void showProtocolDialog(final FragmentActivity acvt, final PermissionCallback2 callback) {
        // The bean requests WRITE_EXTERNAL_STORAGE, so the permission outcome callbacks below
        // refer to that request. The returned dialog is kept in protocolDialog so
        // dismissProtocolDialog can close it, and a later call replaces that reference.
        DialogBean bean = new DialogBean();
        initTheme(bean);
        bean.isBlur = false;
        bean.cancel = MainApp.getContext().getResources().getString(R.string.regular_protocal_disagree);
        bean.ok = MainApp.getContext().getResources().getString(R.string.regular_protocal_agree_signin);
        bean.content = RegularTheme.getInstance().getString(R.string.regular_protocal_content);
        bean.title = RegularTheme.getInstance().getString(R.string.regular_protocal_title);
        bean.permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        protocolDialog = DialogHelper2.showRationaleDialog(acvt, bean, new PermissionDialogCallback() {
            @Override
            public void onOkClick(View view) {
                // The OK button stamps today's date as the last check time before calling
                // onDenied, so a shouldCheckPermission call later the same day returns false.
                saveCheckTime();
                if (callback != null) {
                    callback.onDenied();
                }
            }

            @Override
            public void onBeforeRequest() {
                // The user agreement here, and the privacy policy in onAfterRequest, open only
                // when a network is available; offline, a centered no-network toast is shown
                // instead.
                if (XNNetworkUtils.isNetworkAvailable(acvt)) {
                    AqiNavigator.openUserAgreement(acvt);
                } else {
                    ToastUtils2.showShortToastCenter(acvt.getResources().getString(R.string.share_no_network_hint));
                }
            }

            @Override
            public void onAfterRequest() {
                if (XNNetworkUtils.isNetworkAvailable(acvt)) {
                    AqiNavigator.openPrivacyPolicy(acvt);
                } else {
                    ToastUtils2.showShortToastCenter(acvt.getResources().getString(R.string.share_no_network_hint));
                }
            }

            @Override
            public void onNeverClick(View view) {
                // Rejecting opens the retention dialog with isUpdate false, so its back button
                // leads back to this protocol dialog rather than the update dialog.
                showDetainDialog(acvt, false, callback);
            }

            @Override
            public void onPermissionFailure(List<String> deniedPermissions) {
                if (callback != null) {
                    callback.onPermissionFailure(deniedPermissions);
                }
            }

            @Override
            public void onPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
                // Records never-ask-again for phone and storage from the denied list. Two entries
                // are taken to mean both; otherwise READ_PHONE_STATE selects phone and anything
                // else is recorded as storage. For example, [READ_PHONE_STATE] marks only
                // PHONE_PERMISSION_KEY, and [WRITE_EXTERNAL_STORAGE] marks only
                // STORAGE_PERMISSION_KEY. The statuses are stored before the caller is notified.
                if (deniedPermissions.size() == 2) {
                    markPermissionNeverAskAgain(PHONE_PERMISSION_KEY);
                    markPermissionNeverAskAgain(STORAGE_PERMISSION_KEY);
                } else if (deniedPermissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                    markPermissionNeverAskAgain(PHONE_PERMISSION_KEY);
                } else {
                    markPermissionNeverAskAgain(STORAGE_PERMISSION_KEY);
                }
                if (callback != null) {
                    callback.onPermissionFailureWithAskNeverAgain(deniedPermissions);
                }
            }

            @Override
            public void onPermissionSuccess() {
                if (callback != null) {
                    callback.onPermissionSuccess();
                }
            }
        });
    }

    /**
     * 弹出“更新协议”弹窗。
     */
    public void showUpdateDialog(final FragmentActivity acvt, final PermissionCallback2 callback) {
        // Uses the same texts and link handling as the protocol dialog, but is shown through
        // showAskDialog without initTheme and without a permission list. The returned dialog is
        // not stored, so dismissProtocolDialog cannot close it.
        DialogBean bean1 = new DialogBean();
        bean1.cancel = MainApp.getContext().getResources().getString(R.string.regular_protocal_disagree);
        bean1.ok = MainApp.getContext().getResources().getString(R.string.regular_protocal_agree);
        bean1.content = RegularTheme.getInstance().getString(R.string.regular_protocal_update_content);
        bean1.title = RegularTheme.getInstance().getString(R.string.regular_protocal_update);
        DialogHelper2.showAskDialog(acvt, bean1, new PermissionDialogCallback() {
            @Override
            public void onOkClick(View view) {
                // Unlike the protocol dialog, agreeing here does not save the check time.
                if (callback != null) {
                    callback.onDenied();
                }
            }

            @Override
            public void onBeforeRequest() {
                if (XNNetworkUtils.isNetworkAvailable(acvt)) {
                    AqiNavigator.openUserAgreement(acvt);
                } else {
                    ToastUtils2.showShortToastCenter(acvt.getResources().getString(R.string.share_no_network_hint));
                }
            }

            @Override
            public void onAfterRequest() {
                if (XNNetworkUtils.isNetworkAvailable(acvt)) {
                    AqiNavigator.openPrivacyPolicy(acvt);
                } else {
                    ToastUtils2.showShortToastCenter(acvt.getResources().getString(R.string.share_no_network_hint));
                }
            }

            @Override
            public void onNeverClick(View view) {
                // Passing isUpdate true makes the retention dialog's back button reopen this
                // update dialog.
                showDetainDialog(acvt, true, callback);
            }
        });
    }

    /**
     * 弹出注销帐户确认弹窗。
     *
     * <p>点击“继续注销”后，会继续触发“确认注销”的二次确认弹窗。
     */
    public void showLogoutDialog(final FragmentActivity acvt, final PermissionDialogCallback callback) {
        // The LOGOUT branch of showPermissionDialog labels the cancel-side button as continue and
        // the OK button as back. So onOkClick here does nothing and onNeverClick opens the
        // confirmation dialog. Only that second dialog reports to the caller, whose onNeverClick
        // fires from the button labelled confirm. The non-zero icon keeps the logout titles
        // instead of the generic keep-permission title.
        showPermissionDialog(acvt, LOGOUT_PERMISSION_KEY, false, R.drawable.ic_regular_title_warn, new PermissionDialogCallback() {
            @Override
            public void onOkClick(View view) {
            }

            @Override
            public void onNeverClick(View view) {
                showPermissionDialog(acvt, CONFIRM_LOGOUT_PERMISSION_KEY, false, R.drawable.ic_regular_title_warn, callback);
            }
        });
    }

    /**
     * 弹出“挽留”弹窗。
     *
     * <p>当用户拒绝协议时，先给一次挽留提示，再决定是回到协议弹窗还是直接结束流程。
     */
    private void showDetainDialog(final FragmentActivity activity, final boolean isUpdate, final PermissionCallback2 callback) {
        // initTheme already clears isBlur. isThemeHighLight is the only extra style flag set for
        // this dialog.
        DialogBean bean = new DialogBean();
        initTheme(bean);
        bean.isBlur = false;
        bean.isThemeHighLight = true;
        bean.cancel = activity.getResources().getString(R.string.regular_protocal_naver);
        bean.ok = activity.getResources().getString(R.string.regular_protocal_detain_back);
        bean.content = activity.getResources().getString(R.string.regular_protocal_detain_content);
        bean.title = activity.getResources().getString(R.string.regular_protocal_detain_title);
        DialogHelper2.showSettingsDialog(activity, bean, new PermissionDialogCallback() {
            @Override
            public void onOkClick(View view) {
                // The back button rebuilds the dialog the user came from. Each reopen creates a
                // new dialog, and in the protocol case it replaces protocolDialog.
                if (isUpdate) {
                    showUpdateDialog(activity, callback);
                } else {
                    showProtocolDialog(activity, callback);
                }
            }

            @Override
            public void onNeverClick(View view) {
                // Choosing not to return reports onGranted to the caller. No status or check time
                // is written on this path.
                if (callback != null) {
                    callback.onGranted();
                }
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="系统权限申请">
    /**
     * 检查是否还需要继续申请权限。
     *
     * <p>在“今天还没检查过”且“检查次数未超过配置上限”时返回 true，
     *  并顺带把计数器 +1。
     *
     * @return 当前是否还可以继续走权限检查流程
     */
    public boolean shouldCheckPermission() {
        // With no stored date the default is today's date, so the call returns false and writes
        // nothing; the counter defaults to 1. Example, with a configured limit of 3 and a stored
        // date from an earlier day: count 1 becomes 2 and true is returned. On a later day 2
        // becomes 3 and true is returned. After that 3 < 3 fails, so calls return false while the
        // limit stays 3.
        String checkTime = PreferenceHelper.getInstance().getString(CHECK_TIME_KEY, DateUtils2.getCurrentDateString());
        int checkLimit = PreferenceHelper.getInstance().getInt(CHECK_LIMIT_KEY, 1);
        if (!DateUtils2.isDateToday(checkTime) && checkLimit < AppConfigMgr.getStartPermissionNum()) {
            PreferenceHelper.getInstance().putString(CHECK_TIME_KEY, DateUtils2.getCurrentDateString());
            PreferenceHelper.getInstance().putInt(CHECK_LIMIT_KEY, ++checkLimit);
            return true;
        }
        return false;
    }

    /**
     * 关闭协议弹窗。
     */
    public void dismissProtocolDialog() {
        // Only the last dialog created by showProtocolDialog is closed. The reference is not
        // cleared, so repeated calls dismiss that same dialog again.
        if (protocolDialog != null) {
            protocolDialog.dismiss();
        }
    }

    public void prepareDialogs(FragmentActivity activity) {
    }

    /**
     * 为分享能力申请外部存储权限。
     *
     * <p>如果权限已授予，直接回调；否则先展示权限说明弹窗。
     */
    public void requestSharePermission(FragmentActivity activity, final PermissionCallback callback) {
        // When the permission is already granted, no dialog is shown and the callback fires at
        // once. Otherwise the result comes through showPermissionDialogWithFragment, where
        // PermissionCallback turns cancel and success alike into onPermissionAllowed. A failed
        // request first shows a follow-up dialog that uses the same callback.
        if (PermissionManager.getInstance().isActivityGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callback.onPermissionAllowed();
        } else {
            showPermissionDialogForActivity(activity, STORAGE_PERMISSION_KEY, "天气分享", R.mipmap.icon_regular_dialog_share, callback);
        }
    }

    /**
     * 为定位能力申请定位权限。
     *
     * <p>这里只检查粗定位权限，若已授予则直接放行，否则展示定位申请弹窗。
     */
    public void requestLocationPermission(FragmentActivity activity, final PermissionDialogCallback callback) {
        try {
            // Only ACCESS_COARSE_LOCATION is checked, even though the dialog requests both coarse
            // and fine location. Any exception thrown while checking or showing is printed and
            // swallowed, and in that case the callback is never called.
            if (PermissionManager.getInstance().isActivityGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                callback.onPermissionSuccess();
            } else {
                PermissionDialogManager.getInstance().showPermissionDialogForActivity(activity, LOCATION_PERMISSION_KEY, activity.getResources().getString(R.string.dialog_permission_location_title), R.mipmap.icon_regular_dialog_location, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 为天气语音播报申请外部存储权限。
     */
    public void requestVoicePermission(FragmentActivity activity, final PermissionCallback callback) {
        // Uses the same storage check as sharing and differs only in the dialog title and icon.
        if (PermissionManager.getInstance().isActivityGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callback.onPermissionAllowed();
        } else {
            showPermissionDialogForActivity(activity, STORAGE_PERMISSION_KEY, "天气语音播报", R.mipmap.icon_regular_dialog_voice, callback);
        }
    }

    /**
     * 为分钟级降雨数据申请电话权限。
     */
    public void requestPhonePermission(FragmentActivity activity, final PermissionCallback callback) {
        // A granted READ_PHONE_STATE skips the dialog; otherwise the phone-permission dialog is
        // shown with the rain icon.
        if (PermissionManager.getInstance().isActivityGranted(activity, Manifest.permission.READ_PHONE_STATE)) {
            callback.onPermissionAllowed();
        } else {
            showPermissionDialogForActivity(activity, PHONE_PERMISSION_KEY, "分钟级降水数据", R.mipmap.icon_regular_dialog_rain, callback);
        }
    }

    /**
     * 为天气预警悬浮窗相关能力申请 SYSTEM_ALERT_WINDOW。
     */
    public Dialog showWeatherAlertDialog(FragmentActivity acvt, final PermissionDialogCallback callback) {
        // Three feature entries, shown in the order they are added, each with the same text color
        // and its own icon.
        ArrayList<RegularIconBean> iconBeans = new ArrayList<>();
        RegularIconBean bean = new RegularIconBean();
        bean.icon = R.mipmap.icon_suspension_yubao_01;
        bean.textColor = R.color.color_2A81FF;
        bean.iconDescribe = "天气预警";
        iconBeans.add(bean);

        RegularIconBean bean2 = new RegularIconBean();
        bean2.textColor = R.color.color_2A81FF;
        bean2.icon = R.mipmap.icon_suspension_yubao_02;
        bean2.iconDescribe = "降雨提醒";
        iconBeans.add(bean2);

        RegularIconBean bean3 = new RegularIconBean();
        bean3.textColor = R.color.color_2A81FF;
        bean3.icon = R.mipmap.icon_suspension_yubao_03;
        bean3.iconDescribe = "早晚播报";
        iconBeans.add(bean3);
        DialogBean dialogBean = new DialogBean();
        initTheme(dialogBean);
        dialogBean.icons = iconBeans;
        dialogBean.title = "天气变化早知道";
        dialogBean.threeBackground = R.drawable.bg_shape_suspend_small;
        String[] highlightContent;
        String content;
        // 部分机型还需要额外开启后台弹出界面权限
        if (DeviceUtils2.needsBackgroundPopupPermission() || DeviceUtils2.hasBackgroundPopupSetting()) {
            highlightContent = new String[]{"悬浮窗", "后台弹出界面"};
            content = "获取以上服务，需要开启悬浮窗及后台弹出界面权限";
        } else {
            highlightContent = new String[]{"悬浮窗"};
            content = "获取以上服务，需要开启悬浮窗权限";
        }
        dialogBean.content = content;
        dialogBean.ok = acvt.getResources().getString(R.string.regular_permission_ok);
        dialogBean.cancel = acvt.getResources().getString(R.string.str_regular_negative_use);
        dialogBean.highLightText = highlightContent;
        // isOpenSuspend and the SYSTEM_ALERT_WINDOW permission are passed to showSimpleDialog. The
        // caller's callback receives events unwrapped, with no permissionChecking changes or
        // statistics. The returned dialog is not stored in the dialog field.
        dialogBean.isOpenSuspend = true;
        dialogBean.permissions = new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW};
        return DialogHelper2.showSimpleDialog(acvt, dialogBean, callback);
    }

    /**
     * 无图标的权限提示快捷入口。
     */
    public Dialog showPermissionDialogNoIcon(FragmentActivity acvt, String permissionName, boolean isSetting, final PermissionDialogCallback callback) {
        // Icon 0 makes showPermissionDialog replace the title with the generic keep-permission
        // title and highlight the short permission name.
        return showPermissionDialog(acvt, permissionName, isSetting, 0, callback);
    }

    /**
     * 不绑定 Fragment 的权限说明弹窗快捷入口。
     */
    public Dialog showPermissionDialogForActivity(FragmentActivity activity, String permissionName, String title, int icon, PermissionDialogCallback callback) {
        // The fragment passed to DialogHelper2.showDialog is null here.
        return showPermissionDialogWithFragment(activity, null, permissionName, title, icon, callback);
    }
    //</editor-fold>

    //<editor-fold desc="权限说明与选择弹窗">
    /**
     * 显示指定权限介绍与选择弹窗。
     *
     * <p>这里先根据 permissionName 解析出要申请的权限类型、展示文案、跳转系统设置的提示文案，
     *  然后统一组装 {@link DialogBean}，最后交给 {@link DialogHelper2} 绘制。
     *
     * <p>弹窗回调中会同时补齐埋点与 {@link AqiNavigator#permissionChecking} 状态。
     *
     * @param acvt 宿主页面
     * @param permissionName 业务权限 key
     * @param isSetting 是否为“去系统设置”场景
     * @param icon 顶部图标资源，传 0 表示不使用图标样式
     */
    public Dialog showPermissionDialog(final FragmentActivity acvt, final String permissionName, final boolean isSetting, int icon,
                                   final PermissionDialogCallback callback) {
        // 核心：通过 permissionName 解析出具体需要申请的系统权限与展示文案。
        DialogBean dialogBean = new DialogBean();
        initTheme(dialogBean);
        String cancelStr = acvt.getResources().getString(R.string.regular_permission_cancel);
        dialogBean.cancel = cancelStr;
        String okStr;
        // isSetting switches the OK label to the go-to-settings text. For the two logout keys, the
        // branches below overwrite both button labels anyway.
        if (isSetting) {
            okStr = acvt.getResources().getString(R.string.regular_permission_setting);
            dialogBean.ok = okStr;
        } else {
            okStr = acvt.getResources().getString(R.string.regular_permission_ok);
            dialogBean.ok = okStr;
        }

        String permissionTips = "";
        String content = "";
        String title = "";
        String[] permissions = null;

        // Each system-permission key sets the body text, a short name later used in the generic
        // title, the system permissions to request, and a settings hint formatted with the app
        // name. An unmatched key leaves content and title empty and permissions null.
        if (TextUtils.equals(permissionName, LOCATION_PERMISSION_KEY)) {
            content = acvt.getResources().getString(R.string.dialog_permission_keep_location_content);
            title = "定位";
            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            permissionTips = acvt.getResources().getString(R.string.dialog_permission_location_setting_tips, acvt.getString(R.string.app_name));
        } else if (TextUtils.equals(permissionName, STORAGE_PERMISSION_KEY)) {
            content = acvt.getResources().getString(R.string.dialog_permission_keep_storage_content);
            title = "存储";
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            permissionTips = acvt.getResources().getString(R.string.dialog_permission_storage_setting_tips, acvt.getString(R.string.app_name));
        } else if (TextUtils.equals(permissionName, CAMERA_PERMISSION_KEY)) {
            content = acvt.getResources().getString(R.string.dialog_permission_keep_camera_content);
            title = "摄像头";
            permissions = new String[]{Manifest.permission.CAMERA};
            permissionTips = acvt.getResources().getString(R.string.dialog_permission_camera_setting_tips, acvt.getString(R.string.app_name));
        } else if (TextUtils.equals(permissionName, PHONE_PERMISSION_KEY)) {
            content = acvt.getResources().getString(R.string.dialog_permission_keep_phone_content);
            title = "电话";
            permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
            permissionTips = acvt.getResources().getString(R.string.dialog_permission_phone_setting_tips, acvt.getString(R.string.app_name));
        } else if (TextUtils.equals(permissionName, LOGOUT_PERMISSION_KEY)) {
            content = acvt.getResources().getString(R.string.dialog_permission_logout_content);
            dialogBean.title = "注销帐户";
            dialogBean.highLightText = new String[]{"不可恢复的操作"};
            dialogBean.cancel = "继续注销";
            dialogBean.ok = "返回";
        } else if (TextUtils.equals(permissionName, CONFIRM_LOGOUT_PERMISSION_KEY)) {
            content = acvt.getResources().getString(R.string.dialog_permission_confirm_logout_content);
            dialogBean.title = "确认注销";
            dialogBean.highLightText = new String[]{"彻底删除你的帐户信息"};
            dialogBean.cancel = "确认注销";
            dialogBean.ok = "取消";
        }
        dialogBean.content = content;
        dialogBean.permissions = permissions;
        if (isSetting) {
            dialogBean.permissionTips = permissionTips;
            dialogBean.isSetting = true;
        }
        // Example: showPermissionDialogNoIcon with STORAGE_PERMISSION_KEY passes icon 0, so the
        // title becomes dialog_permission_keep_title formatted with "存储", and that word is
        // highlighted.
        if (icon != 0) {
            dialogBean.isShowTitleIcon = true;
            dialogBean.icon = icon;
        } else {
            dialogBean.title = acvt.getResources().getString(R.string.dialog_permission_keep_title, title);
            dialogBean.highLightText = new String[]{title};
        }
        // The wrapper dialog is stored in the shared dialog field, replacing any earlier one;
        // getDialog returns it.
        dialog = DialogHelper2.showSettingsDialog(acvt, dialogBean, new PermissionDialogCallback() {
            // UI 模块：把底层权限回调统一转换成对外回调。

            // 权限结果列表回调的计数，前两次回调直接忽略。
            public int retryCount = 0;

            @Override
            public void onOkClick(View view) {
                // 主流程：用户点击确认按钮后，UI 层负责记录状态并回调给外部业务层。
                if (!isSetting) {
                    // permissionChecking is raised only when OK starts a real request. In settings
                    // mode every callback here leaves it untouched, so a settings round trip
                    // neither sets nor clears it.
                    AqiNavigator.permissionChecking = true;
                }
                if (callback != null) {
                    callback.onOkClick(view);
                }

                // Statistics use the final button label and title, so reported values follow the
                // text chosen above.
                trackDialogClick(PermissionDialogManager.this, dialogBean.ok, dialogBean.title);
            }

            @Override
            public void onNeverClick(View view) {
                // UI 模块：把取消结果转交给调用方并上报点击。
                if (callback != null) {
                    callback.onNeverClick(view);
                }
                trackDialogClick(PermissionDialogManager.this, dialogBean.cancel, dialogBean.title);
            }

            @Override
            public void onPermissionSuccess() {
                // 主流程：授权成功后恢复全局标记，并把结果回传给业务层。
                if (!isSetting) {
                    AqiNavigator.permissionChecking = false;
                }
                if (callback != null) {
                    callback.onPermissionSuccess();
                }
                trackPermissionResult(PermissionDialogManager.this, permissionName, "1");

            }

            @Override
            public void onPermissionFailure(List<String> deniedPermissions) {
                // 主流程：普通拒绝后恢复流程状态，并把结果回传给业务层。
                if (!isSetting) {
                    AqiNavigator.permissionChecking = false;
                }
                if (callback != null) {
                    callback.onPermissionFailure(deniedPermissions);
                }
                trackPermissionResult(PermissionDialogManager.this, permissionName, "0");
            }

            @Override
            public void onPermissionFailureWithAskNeverAgain(List<String> neverAskAgainPermissions) {
                // 主流程：永久禁止时记录状态，并由外部决定是否继续展示“去系统设置”。
                if (!isSetting) {
                    AqiNavigator.permissionChecking = false;
                }
                // The never-ask-again status is saved before the caller is notified, so the next
                // showPermissionDialogWithFragment for this key opens in settings mode.
                markPermissionNeverAskAgain(permissionName);
                if (callback != null) {
                    callback.onPermissionFailureWithAskNeverAgain(neverAskAgainPermissions);
                }
                trackPermissionResult(PermissionDialogManager.this, permissionName, "0");
            }

            @Override
            public void onPermissionResultList(List<String> fullGrantedList) {
                // 主流程：前两次回调直接忽略，之后根据已授予的权限列表决定回调成功或失败。
               if (retryCount < 2) {
                   retryCount++;
                   return;
               }
               // A null or empty list is reported as an ordinary failure with a null denied list,
               // so a caller's onPermissionFailure must accept null.
               if (fullGrantedList == null || fullGrantedList.isEmpty()) {
                   // UI 模块：未授予任何目标权限，按普通失败处理。
                   if (callback != null) {
                       callback.onPermissionFailure(null);
                   }
                   trackPermissionResult(PermissionDialogManager.this, permissionName, "0");
                   return;
               }
               // Writes the same success status for permissionName once per requested system
               // permission, overwriting any stored never-ask-again mark.
               for (String permission : dialogBean.permissions) {
                   markPermissionSuccess(permissionName);
               }
               if (fullGrantedList.size() > 0) {
                   // 授予了任一权限即回调成功（定位只授予一项也算）。
                   if (callback != null) {
                       callback.onPermissionSuccess();
                   }
                   trackPermissionResult(PermissionDialogManager.this, permissionName, "1");
               }
           }
       });
       return dialog;
   }

    /**
     * 显示带 Fragment 的权限说明弹窗。
     *
     * <p>若权限已被标记为永久禁止，则直接展示去系统设置的配置；
     *  授权失败后会继续弹出无图标的权限提示弹窗。
     */
    public Dialog showPermissionDialogWithFragment(final FragmentActivity acvt, Fragment fragment, final String permissionName, String title, int icon, final PermissionDialogCallback callback) {
        // 核心：这版是带 Fragment 的权限提示入口。
        boolean isSetting = isPermissionNeverAskAgain(permissionName);
        // isSetting is read from the stored status before the bean is built. A key previously
        // marked never-ask-again therefore opens straight in settings mode with the settings OK
        // label and hint.
        DialogBean dialogBean = new DialogBean();
        initTheme(dialogBean);
        String cancelStr = acvt.getResources().getString(R.string.str_regular_negative_use);
        dialogBean.cancel = cancelStr;
        String okStr;
        okStr = acvt.getResources().getString(R.string.str_regular_positive_use);
        dialogBean.ok = okStr;
        String permissionTips = "";
        String title2 = "";
        String[] permissions = null;

        if (TextUtils.equals(permissionName, LOCATION_PERMISSION_KEY)) {
            permissionTips = acvt.getResources().getString(R.string.dialog_permission_location_setting_tips, acvt.getString(R.string.app_name));
            title2 = "定位";
            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        } else if (TextUtils.equals(permissionName, STORAGE_PERMISSION_KEY)) {
            permissionTips = acvt.getResources().getString(R.string.dialog_permission_storage_setting_tips, acvt.getString(R.string.app_name));
            title2 = "存储";
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else if (TextUtils.equals(permissionName, PHONE_PERMISSION_KEY)) {
            permissionTips = acvt.getResources().getString(R.string.dialog_permission_phone_setting_tips, acvt.getString(R.string.app_name));
            title2 = "电话";
            permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        } else if (TextUtils.equals(permissionName, CAMERA_PERMISSION_KEY)) {
            permissionTips = acvt.getResources().getString(R.string.dialog_permission_camera_setting_tips, acvt.getString(R.string.app_name));
            title2 = "摄像头";
            permissions = new String[]{Manifest.permission.CAMERA};
        }
        // The same content string is formatted with the short permission name for every key. The
        // caller's title and icon are used as given.
        dialogBean.content = acvt.getResources().getString(R.string.dialog_permission_location_content, title2);
        dialogBean.title = title;
        dialogBean.icon = icon;
        dialogBean.highLightText = new String[]{title2};
        dialogBean.permissions = permissions;
        if (isSetting) {
            dialogBean.permissionTips = permissionTips;
            dialogBean.isSetting = true;
            dialogBean.ok = acvt.getResources().getString(R.string.regular_permission_setting);
        }
        dialog = DialogHelper2.showDialog(acvt, fragment, dialogBean, new PermissionDialogCallback() {
            @Override
            public void onOkClick(View view) {
                // 主流程：确认按钮会继续申请权限，因此将标记位设为 true。
                AqiNavigator.permissionChecking = true;
                if (callback != null) {
                    callback.onOkClick(view);
                }
                trackDialogClick(PermissionDialogManager.this, dialogBean.ok, title);
            }

            @Override
            public void onNeverClick(View view) {
                if (callback != null) {
                    callback.onNeverClick(view);
                }
                trackDialogClick(PermissionDialogManager.this, dialogBean.cancel, title);
            }

            @Override
            public void onPermissionSuccess() {
                // 主流程：成功与失败都需要把授权中标记恢复回去。
                AqiNavigator.permissionChecking = false;
                if (callback != null) {
                    callback.onPermissionSuccess();
                }
                trackPermissionResult(PermissionDialogManager.this, permissionName, "1");
            }

            @Override
            public void onPermissionFailure(List<String> deniedPermissions) {
                // A plain denial does not reach the caller directly. Instead an icon-less
                // follow-up dialog in request mode is shown with the same callback, and its
                // outcome is what the caller sees.
                AqiNavigator.permissionChecking = false;
                showPermissionDialogNoIcon(acvt, permissionName, false, callback);
                trackPermissionResult(PermissionDialogManager.this, permissionName, "0");
            }

            @Override
            public void onPermissionFailureWithAskNeverAgain(List<String> neverAskAgainPermissions) {
                AqiNavigator.permissionChecking = false;
                // Never-ask-again is stored first, so the icon-less follow-up dialog opens in
                // settings mode with the settings hint.
                markPermissionNeverAskAgain(permissionName);
                showPermissionDialogNoIcon(acvt, permissionName, true, callback);
                trackPermissionResult(PermissionDialogManager.this, permissionName, "0");
            }
        });
        return dialog;
    }
    //</editor-fold>

    //<editor-fold desc="权限状态与埋点工具">
    /**
     * 简化的权限弹窗回调。
     *
     * <p>无论点击取消、授权成功还是失败，都会统一回调 {@link #onPermissionAllowed()}。
     */
    public abstract static class PermissionCallback implements PermissionDialogCallback {
        /**
         * OK only starts the request, and the outcome arrives through the other callbacks, so
         * nothing is reported here.
         */
        @Override
        public void onOkClick(View view) {
        }

        @Override
        public void onNeverClick(View view) {
            onPermissionAllowed();
        }

        @Override
        public void onPermissionFailure(List<String> deniedPermissions) {
            onPermissionAllowed();
        }

        @Override
        public void onPermissionFailureWithAskNeverAgain(List<String> neverAskAgainPermissions) {
            onPermissionAllowed();
        }

        @Override
        public void onPermissionSuccess() {
            onPermissionAllowed();
        }

        public abstract void onPermissionAllowed();
    }

    /**
     * 判断某个业务权限是否已经被标记为永久拒绝。
     *
     * @param permissionName 业务权限 key
     * @return 如果已经永久拒绝则返回 true
     */
    public boolean isPermissionNeverAskAgain(String permissionName) {
        // Returns true only when the stored status equals the never-ask-again name. Any other
        // status, including PermissionSuccess written by markPermissionSuccess, gives false.
        String status = PermissionStatusStore.getStatus(getPermissionStatName(permissionName));
        return PermissionStatus.PermissionFailureWithAskNeverAgain.getName().equals(status);
    }

    public void markPermissionSuccess(String permissionName) {
        // Overwrites whatever status was stored for the key, so a never-ask-again mark is cleared
        // and the next dialog opens in request mode.
        PermissionStatusStore.saveStatus(getPermissionStatName(permissionName), PermissionStatus.PermissionSuccess.getName());
    }

    public void markPermissionNeverAskAgain(String permissionName) {
        PermissionStatusStore.saveStatus(getPermissionStatName(permissionName), PermissionStatus.PermissionFailureWithAskNeverAgain.getName());
    }

    public void saveCheckTime() {
        // Writes only the date and leaves the counter alone, which makes shouldCheckPermission
        // return false for the rest of the day.
        PreferenceHelper.getInstance().putString(CHECK_TIME_KEY, DateUtils2.getCurrentDateString());
    }

    /**
     * Static forwarders that the anonymous callbacks call with PermissionDialogManager.this to
     * reach the private reporting and retention methods.
     */
    public static void trackPermissionResult(PermissionDialogManager permissionDialogManager, String permissionName, String statResult) {
        permissionDialogManager.recordLocationGrant(permissionName, statResult);
    }

    public static void trackDialogClick(PermissionDialogManager permissionDialogManager, String position, String from) {
        permissionDialogManager.reportDialogClick(position, from);
    }

    public static void openDetainDialog(PermissionDialogManager permissionDialogManager, FragmentActivity activity, boolean isUpdate, PermissionCallback2 callback) {
        permissionDialogManager.showDetainDialog(activity, isUpdate, callback);
    }

    /**
     * Returns the most recent dialog from showPermissionDialog or
     * showPermissionDialogWithFragment; nothing clears it after dismissal. Protocol and
     * weather-alert dialogs are not tracked here.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Applied before any other field is set, so callers can override single fields afterwards;
     * showUpdateDialog does not use it.
     */
    public void initTheme(DialogBean dialogBean) {
        dialogBean.bigBackground = R.color.black_60;
        dialogBean.smallBackground = R.drawable.common_bg_white_corner_10;
        dialogBean.titleColor = R.color.color_first_level;
        dialogBean.contentColor = R.color.color_second_level;
        dialogBean.cancelColor = R.color.color_third_level;
        dialogBean.isBlur = false;
        dialogBean.cancelNormalColor = R.color.color_f0f0f0;
    }

    //</editor-fold>
}
