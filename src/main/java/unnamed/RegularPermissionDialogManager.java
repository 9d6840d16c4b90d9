/*
 * Builds and shows the app's permission request, privacy protocol and weather alert dialogs
 * through one shared instance, and records what the user chose. Request methods first ask
 * PermissionManager whether the Android permission is held, then either answer the caller at once
 * or open showPermissionDialogWithFragment. On a denial, that dialog opens a second one through
 * showPermissionDialog, which either explains the need again or offers the settings button once a
 * never-ask-again result is stored. Results are kept in PermissionStorage under codes from
 * toPermissionCode, and location outcomes and button clicks go to NPStatistic. Declined protocol
 * dialogs pass through a detain dialog that reopens them until the user agrees or cancels.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.comm.common_res.config.AppConfigMgr;
import com.comm.regular.bean.DialogBean;
import com.comm.regular.bean.RegularBean;
import com.comm.regular.bean.RegularIconBean;
import com.comm.xn.libary.utils.XNNetworkUtils;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.pelvivel.jk.weabxzl.R;
import com.module.main.weather.app.MainApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限及协议弹窗管理
 */
public class RegularPermissionDialogManager {

    /**
     * Key under which PreferenceHelper stores the time of the last permission check, written by
     * recordPermissionCheckTime and shouldCheckPermission.
     */
    public static final String PERMISSION_CHECK_TIME_KEY = "PERMISSION_CHECK_TIME";
    /**
     * Key for how many permission checks have been allowed; shouldCheckPermission reads it with a
     * default of 1 and increments it each time it returns true.
     */
    public static final String PERMISSION_CHECK_LIMIT_KEY = "PERMISSION_CHECK_LIMIT";

    public static final int DIALOG_TYPE_NONE = 0;
    public static final int DIALOG_TYPE_ONE = 1;
    public static final int DIALOG_TYPE_TWO = 2;

    //定位权限
    public static final String LOCATION_PERMISSION_KEY = "REGULAR_PERMISSION_LOCATION";
    //存储权限
    public static final String STORAGE_PERMISSION_KEY = "REGULAR_PERMISSION_STORAGE";
    //悬浮窗权限
    public static final String SUSPEND_PERMISSION_KEY = "REGULAR_PERMISSION_SUSPEND";
    //相机权限
    public static final String CAMERA_PERMISSION_KEY = "REGULAR_PERMISSION_CAMERA";
    //电话权限
    public static final String PHONE_PERMISSION_KEY = "REGULAR_PERMISSION_PHONE";
    //注销帐户
    public static final String LOGOUT_PERMISSION_KEY = "REGULAR_PERMISSION_LOGOUT";
    //确认注销
    public static final String CONFIRM_LOGOUT_PERMISSION_KEY = "REGULAR_PERMISSION_CONFIRM_LOGOUT";

    /**
     * Overwritten by every call of showPermissionDialog and showPermissionDialogWithFragment, so
     * it refers only to the latest of those dialogs; a follow-up dialog opened from a denial
     * callback replaces the first-stage reference.
     */
    public Dialog permissionDialog;
    /**
     * Set only by showProtocolDialog and dismissed by dismissProtocolDialog; the update and detain
     * dialogs are not stored here.
     */
    public Dialog protocolDialog;

    /**
     * Single shared instance created at class load; because the dialog fields live on it, every
     * caller reads and replaces the same permissionDialog and protocolDialog.
     */
    public static RegularPermissionDialogManager INSTANCE = new RegularPermissionDialogManager();

    public static RegularPermissionDialogManager getInstance() {
        return INSTANCE;
    }


    /***
     * 权限名称转换成记录授权结果用的key
     * @param permissionName 权限code
     */
    private String toPermissionCode(String permissionName){
        // Maps a permission key to the storage code used by markPermissionSuccess,
        // markPermissionNeverAskAgain and isPermissionNeverAskAgain. Location, storage and phone
        // get their own codes and camera reuses its key unchanged; any other key, such as the
        // suspend or logout keys, falls through and returns the empty initial value.
        String code = "";
        if (TextUtils.equals(permissionName, LOCATION_PERMISSION_KEY)){
            code = "zx_permsssion_location";
        }else if (TextUtils.equals(permissionName, STORAGE_PERMISSION_KEY)){
            code = "zx_permsssion_writestorage";
        }else if (TextUtils.equals(permissionName, CAMERA_PERMISSION_KEY)){
            code = CAMERA_PERMISSION_KEY;
        }else if (TextUtils.equals(permissionName, PHONE_PERMISSION_KEY)){
            code = "zx_permsssion_readphonestate";
        }
        return code;
    }

    /**
     * 上报权限情况
     * @param result 1：允许  0：拒绝
     */
    private void reportLocationGrant(String permission,String result){
        // Only location outcomes are reported, with "1" for granted and "0" for denied; for any
        // other key the call does nothing, which lets the dialog callbacks pass every permission
        // through without checking it first.
        if (TextUtils.equals(permission, LOCATION_PERMISSION_KEY)){
            NPStatistic.grand("location",result);
        }
    }

    /**
     * 上报授权弹窗按钮点击事件
     * @param buttonClickText 按钮的文字内容
     * @param dialogTitle 弹窗标题
     */
    private void trackDialogClick(String buttonClickText,String dialogTitle){
        // Callers pass the label and title from the DialogBean they built, so the reported text is
        // the one set on that dialog, including the custom logout labels.
        NPStatisticHelper.dialogClick(buttonClickText,dialogTitle);
    }

    /**
     * 初始化权限配置
     */
    public void initPermissionConfig(Application context) {
        // Fills a RegularBean with the summary texts and colour resource ids and hands it,
        // together with the application, to the RegularTheme singleton, whose getString later
        // supplies the protocol dialog texts.
        RegularBean regularBean = new RegularBean();
        String permissionInfo = "1、存储：用于天气语音播报功能。 \n" +
                "2、位置信息：提高定位准确度和天气预报准确性。";
        String permissionShortName = "相册（存储）、GPS";
        String permissionName = "《隐私政策》、《用户协议》";
        regularBean.permissionInfo = permissionInfo;
        regularBean.permissionShort = permissionShortName;
        regularBean.permissionName = permissionName;

        // Colours are given as resource ids, not resolved colour values.
        regularBean.highLightColor = R.color.color_F88319;
        regularBean.themeColor = R.color.color_2A81FF;
        regularBean.normalColor = R.color.color_2A81FF;
        regularBean.pressColor = R.color.color_2A81FF_a70;

        RegularTheme.getInstance()
                .setApplication(context)
                .setRegularBean(regularBean);
    }

    /**
     * 是否禁止提示
     */
    public boolean isPermissionNeverAskAgain(String permission) {
        // True only when the stored value under the key's code equals the never-ask-again result
        // name; a missing record or a granted record gives false. showPermissionDialogWithFragment
        // uses this to decide whether to open straight in settings mode.
        String permissionCode = PermissionStorage.get(toPermissionCode(permission));
        return PermissionResult.PermissionFailureWithAskNeverAgain.getName().equals(permissionCode);
    }

    /**
     * 记录权限检测时间
     */
    public void recordPermissionCheckTime(){
        // Stores the current time from DateUtils2; showProtocolDialog calls this when the user
        // agrees, so the once-a-day rule in shouldCheckPermission counts from that moment.
        PreferenceHelper.getInstance().putString(PERMISSION_CHECK_TIME_KEY, DateUtils2.getCurrentTime());
    }

    /**
     * 是否需要重新检测权限
     */
    public boolean shouldCheckPermission(){
        // With no stored time the default is the current time, so the date test fails and the call
        // returns false. Each allowed check stamps the time and increments the counter, at most
        // once per day, until the counter reaches AppConfigMgr.getStartPermissionNum(). Example:
        // limit 3, counter 1, last check yesterday: returns true and stores 2; the next day
        // returns true and stores 3; after that it always returns false.
        String checkedTime = PreferenceHelper.getInstance().getString(PERMISSION_CHECK_TIME_KEY, DateUtils2.getCurrentTime());
        int checkNums = PreferenceHelper.getInstance().getInt(PERMISSION_CHECK_LIMIT_KEY, 1);
        if (!DateUtils2.isToday(checkedTime) && checkNums < AppConfigMgr.getStartPermissionNum()) {
            PreferenceHelper.getInstance().putString(PERMISSION_CHECK_TIME_KEY, DateUtils2.getCurrentTime());
            PreferenceHelper.getInstance().putInt(PERMISSION_CHECK_LIMIT_KEY, checkNums + 1);
            return true;
        }
        return false;
    }

    /**
     * 记录权限已授权
     */
    public void markPermissionSuccess(String permissionName) {
        // Stores the granted result name under the key's code, replacing any earlier
        // never-ask-again record, so isPermissionNeverAskAgain turns false again for that key.
        PermissionStorage.put(toPermissionCode(permissionName), PermissionResult.PermissionSuccess.getName());
    }

    /**
     * 记录权限被拒绝且不再询问
     */
    public void markPermissionNeverAskAgain(String permissionName) {
        // After this, showPermissionDialogWithFragment calls for the same key open with the
        // settings button and settings tips instead of the plain allow button.
        PermissionStorage.put(toPermissionCode(permissionName), PermissionResult.PermissionFailureWithAskNeverAgain.getName());
    }

    /**
     * 请求定位权限
     */
    public void requestLocationPermission(final FragmentActivity activity, final PermissionCallback callback) {
        //判断当前有无定位权限
        try {
            // Only coarse location is checked, so holding coarse without fine counts as granted
            // and skips the dialog. Any exception from the check, the resource lookup or the
            // dialog is printed and swallowed, and the callback then gets no answer.
            boolean isGrantedActivity = PermissionManager.getInstance().isActivityGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (isGrantedActivity) {
                callback.onPermissionSuccess();
            } else {
                // getInstance() returns this same shared object; the title comes from resources
                // and the location icon is shown in the dialog header.
                getInstance().showPermissionDialogInActivity(activity, LOCATION_PERMISSION_KEY, activity.getResources().getString(R.string.dialog_permission_location_title), R.mipmap.icon_regular_dialog_location, callback);
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * 分享天气申请存储权限
     */
    public void requestShareStoragePermission(final FragmentActivity activity, final DialogCallbackAdapter callback){
        //存储权限
        boolean isGranted = PermissionManager.getInstance().isActivityGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pattern for the storage requests below: if WRITE_EXTERNAL_STORAGE is held, the caller
        // continues at once through onDone. Otherwise the dialog opens and the adapter turns every
        // outcome except the ok click, including cancel and denial, into onDone, so the share
        // continues whether or not storage was granted.
        if (isGranted){
            callback.onDone();
        }else {
            showPermissionDialogInActivity(activity, STORAGE_PERMISSION_KEY, "天气分享", R.mipmap.icon_regular_dialog_share, callback);
        }
    }

    /**
     * 视频预报申请存储权限
     */
    public void requestVideoPermission(final FragmentActivity activity, final DialogCallbackAdapter callback){
        //存储权限
        boolean isGranted = PermissionManager.getInstance().isActivityGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isGranted){
            callback.onDone();
        }else {
            // Same flow as the share request; only the title and icon differ.
            showPermissionDialogInActivity(activity, STORAGE_PERMISSION_KEY, "天气视频预报", R.mipmap.icon_regular_dialog_video, callback);
        }
    }


    /**
     * 语音播报申请存储权限
     */
    public void requestVoicePermission(final FragmentActivity activity, final DialogCallbackAdapter callback){
        //存储权限
        boolean isGranted = PermissionManager.getInstance().isActivityGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isGranted){
            callback.onDone();
        }else {
            showPermissionDialogInActivity(activity, STORAGE_PERMISSION_KEY, "天气语音播报", R.mipmap.icon_regular_dialog_voice, callback);
        }
    }

    /**
     * 申请升级存储权限
     */
    public void requestUpgradePermission(final FragmentActivity activity, final PermissionCallback callback) {
        //存储权限
        boolean isGranted = PermissionManager.getInstance().isActivityGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Takes a full PermissionCallback instead of the adapter, so grant, denial and clicks
        // reach the caller as separate calls.
        if (isGranted){
            callback.onPermissionSuccess();
        }else {
            showPermissionDialogInActivity(activity, STORAGE_PERMISSION_KEY, "APP版本升级", R.mipmap.icon_regular_dialog_upgrade, callback);
        }
    }

    /**
     * 设置闹钟申请存储权限
     */
    public void requestAlarmPermission(final FragmentActivity activity, final PermissionCallback callback) {
        //存储权限
        boolean isGranted = PermissionManager.getInstance().isActivityGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isGranted){
            callback.onPermissionSuccess();
        }else {
            // The alarm request reuses the voice icon.
            showPermissionDialogInActivity(activity, STORAGE_PERMISSION_KEY, "设置闹钟", R.mipmap.icon_regular_dialog_voice, callback);
        }
    }

    /**
     * 访问相册申请存储权限
     */
    public void requestAlbumPermission(final FragmentActivity activity, final PermissionCallback callback) {
        // No held-permission check runs here, so the storage dialog is shown on every call.
        showPermissionDialogInActivity(activity, STORAGE_PERMISSION_KEY, "访问手机相册", R.mipmap.icon_regular_dialog_album, callback);
    }

    /**
     * 拍照反馈申请相机及存储权限
     */
    public void requestFeedbackCameraPermission(final FragmentActivity activity, final PermissionCallback callback) {
        // Both permissions are checked up front to choose a path: both missing chains a camera
        // dialog and then a storage dialog, one missing asks only for that one, and both held
        // answers success directly when a callback is given.
        boolean isCameraGranted = PermissionManager.getInstance().isActivityGranted(activity, Manifest.permission.CAMERA);
        boolean isStorageGranted = PermissionManager.getInstance().isActivityGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!isCameraGranted && !isStorageGranted) {
            //先申请相机权限，授权后再申请存储权限
            showPermissionDialogInActivity(activity, CAMERA_PERMISSION_KEY, "通过拍照反馈内容", R.mipmap.icon_regular_dialog_camera, new PermissionCallback() {
                @Override
                public void onPermissionSuccess() {
                    // The caller's callback is attached only to this second dialog, so on this
                    // path the caller hears success only after camera and then storage have both
                    // been granted.
                    showPermissionDialogInActivity(activity, STORAGE_PERMISSION_KEY, "通过拍照反馈内容", R.mipmap.icon_regular_dialog_camera, callback);
                }

                @Override
                public void onPermissionFailure(List<String> permissions) {
                    if (callback != null) {
                        callback.onPermissionFailure(permissions);
                    }
                }

                @Override
                public void onPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    if (callback != null) {
                        callback.onPermissionFailureWithAskNeverAgain(permissions);
                    }
                }

                @Override
                public void onOkClick(View view) {
                }
            });
        } else if (!isCameraGranted) {
            showPermissionDialogInActivity(activity, CAMERA_PERMISSION_KEY, "通过拍照反馈内容", R.mipmap.icon_regular_dialog_camera, callback);
        } else if (!isStorageGranted) {
            showPermissionDialogInActivity(activity, STORAGE_PERMISSION_KEY, "通过拍照反馈内容", R.mipmap.icon_regular_dialog_camera, callback);
        } else if (callback != null) {
            callback.onPermissionSuccess();
        }
    }



    /**
     * 展示隐私政策弹窗
     */
    public void showProtocolDialog(final FragmentActivity activity, final ProtocolCallback callback) {

        // Defaults are applied first, so the texts set below are the only differences from the
        // standard style.
        DialogBean dialogBean = new DialogBean();
        applyDefaultDialogStyle(dialogBean);
        dialogBean.isBlur = false;
        dialogBean.cancel = MainApp.getContext().getResources().getString(R.string.regular_protocal_disagree);
        dialogBean.ok = MainApp.getContext().getResources().getString(R.string.regular_protocal_agree_signin);
        dialogBean.content = RegularTheme.getInstance().getString(R.string.regular_protocal_content);
        dialogBean.title = RegularTheme.getInstance().getString(R.string.regular_protocal_title);
        // Storage is listed as this dialog's permission; the permission result callbacks below
        // handle what DialogHelper2.showRationaleDialog reports for it.
        dialogBean.permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        protocolDialog = DialogHelper2.showRationaleDialog(activity, dialogBean, new PermissionCallback() {
            @Override
            public void onOkClick(View view) {
                // Agreeing stamps the check time before the caller's onAgree runs, so
                // shouldCheckPermission will not allow another check on the same day.
                recordPermissionCheckTime();
                if (callback != null) {
                    callback.onAgree();
                }
            }

            @Override
            public void onNeverClick(View view) {
                // Declining opens the detain dialog with isUpdate false, whose back button reopens
                // this protocol dialog.
                showProtocolDetainDialog(activity, false, callback);

            }

            @Override
            public void onPermissionFailure(List<String> permissions) {
                if (callback != null){
                    callback.onPermissionFailure(permissions);
                }
            }

            @Override
            public void onPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // Never-ask-again is stored for phone and storage according to the list: two
                // entries mark both, a list containing READ_PHONE_STATE marks phone, and any other
                // list marks storage. Example: a list holding only WRITE_EXTERNAL_STORAGE marks
                // storage alone.
                if (permissions.size() == 2){

                    markPermissionNeverAskAgain(PHONE_PERMISSION_KEY);
                    markPermissionNeverAskAgain(STORAGE_PERMISSION_KEY);
                }else if (permissions.contains(Manifest.permission.READ_PHONE_STATE)){
                    markPermissionNeverAskAgain(PHONE_PERMISSION_KEY);
                }else {
                    markPermissionNeverAskAgain(STORAGE_PERMISSION_KEY);
                }
                if (callback != null){
                    callback.onPermissionFailureWithAskNeverAgain(permissions);
                }
            }

            @Override
            public void onPermissionSuccess() {
                if (callback != null){
                    callback.onPermissionSuccess();
                }
            }

            @Override
            public void onUserAgreementClick() {
                // The agreement page opens only when a network is available; otherwise a short
                // centred toast shows the no-network hint. The privacy link below follows the same
                // rule.
                if (XNNetworkUtils.isNetworkAvailable(activity)) {
                    NavUtil.openUserAgreement(activity);
                } else {
                    ToastUtils2.showShortToastCenter(activity.getResources().getString(R.string.share_no_network_hint));
                }
            }

            @Override
            public void onPrivacyPolicyClick() {
                if (XNNetworkUtils.isNetworkAvailable(activity)) {
                    NavUtil.openPrivacyPolicy(activity);
                } else {
                    ToastUtils2.showShortToastCenter(activity.getResources().getString(R.string.share_no_network_hint));
                }
            }
        });
    }

    /**
     * 显示更新隐私协议弹窗
     */
    public void showUpdateDialog(final FragmentActivity activity, final ProtocolCallback callback) {
        // No permissions are set on this bean, so the dialog only reports agree, decline and the
        // two link clicks.
        DialogBean dialogBean = new DialogBean();
        dialogBean.cancel = MainApp.getContext().getResources().getString(R.string.regular_protocal_disagree);
        dialogBean.ok = MainApp.getContext().getResources().getString(R.string.regular_protocal_agree);
        dialogBean.content = RegularTheme.getInstance().getString(R.string.regular_protocal_update_content);
        dialogBean.title = RegularTheme.getInstance().getString(R.string.regular_protocal_update);
        DialogHelper2.showAskDialog(activity, dialogBean, new PermissionCallback() {



            @Override
            public void onOkClick(View view) {
                if (callback != null) {
                    callback.onAgree();
                }
            }

            @Override
            public void onUserAgreementClick() {
                if (XNNetworkUtils.isNetworkAvailable(activity)) {
                    NavUtil.openUserAgreement(activity);
                } else {
                    ToastUtils2.showShortToastCenter(activity.getResources().getString(R.string.share_no_network_hint));
                }
            }

            @Override
            public void onPrivacyPolicyClick() {
                if (XNNetworkUtils.isNetworkAvailable(activity)) {
                    NavUtil.openPrivacyPolicy(activity);
                } else {
                    ToastUtils2.showShortToastCenter(activity.getResources().getString(R.string.share_no_network_hint));
                }
            }

            @Override
            public void onNeverClick(View view) {
                // Declining passes isUpdate true, so the detain dialog's back button reopens this
                // update dialog rather than the first-run protocol dialog.
                showProtocolDetainDialog(activity, true, callback);
            }
        });
    }
    /**
     * 拒绝协议后的挽留弹窗
     * @param isUpdate 返回时是否重新展示更新协议弹窗
     */

    private void showProtocolDetainDialog(final FragmentActivity activity, final boolean isUpdate, final ProtocolCallback callback) {
        // The last step after a protocol is declined. The cancel button ends the flow with
        // callback.onCancel, and the back button reopens the dialog chosen by isUpdate. The two
        // dialogs can alternate any number of times until the user agrees or cancels.
        DialogBean dialogBean = new DialogBean();
        applyDefaultDialogStyle(dialogBean);
        dialogBean.isBlur = false;
        dialogBean.isThemeHighLight = true;
        dialogBean.cancel = activity.getResources().getString(R.string.regular_protocal_naver);
        dialogBean.ok = activity.getResources().getString(R.string.regular_protocal_detain_back);
        dialogBean.content = activity.getResources().getString(R.string.regular_protocal_detain_content);
        dialogBean.title = activity.getResources().getString(R.string.regular_protocal_detain_title);
        DialogHelper2.showActivityDialog(activity, dialogBean, new PermissionCallback() {



            @Override
            public void onNeverClick(View view) {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onOkClick(View view) {
                if (isUpdate) {
                    showUpdateDialog(activity, callback);
                } else {
                    showProtocolDialog(activity, callback);
                }
            }
        });
    }


    /**
     * 展示悬浮窗天气预警弹窗
     */
    public Dialog showWeatherAlertDialog(FragmentActivity activity, PermissionCallback callback){
        // Three icon items with the same text colour make up the list of services shown above the
        // content.
        ArrayList<RegularIconBean> regularIconBeans = new ArrayList<>();

        RegularIconBean regularIconBean = new RegularIconBean();
        regularIconBean.icon = R.mipmap.icon_suspension_yubao_01;
        regularIconBean.textColor = R.color.color_2A81FF;
        regularIconBean.iconDescribe = "天气预警";

        regularIconBeans.add(regularIconBean);

        RegularIconBean regularIconBean1 = new RegularIconBean();
        regularIconBean1.textColor = R.color.color_2A81FF;
        regularIconBean1.icon = R.mipmap.icon_suspension_yubao_02;
        regularIconBean1.iconDescribe = "降雨提醒";

        regularIconBeans.add(regularIconBean1);

        RegularIconBean regularIconBean2 = new RegularIconBean();
        regularIconBean2.textColor = R.color.color_2A81FF;
        regularIconBean2.icon = R.mipmap.icon_suspension_yubao_03;
        regularIconBean2.iconDescribe = "早晚播报";

        regularIconBeans.add(regularIconBean2);
        DialogBean bean = new DialogBean();
        applyDefaultDialogStyle(bean);
        bean.icons = regularIconBeans;
        bean.title = "天气变化早知道";
        bean.threeBackground = R.drawable.bg_shape_suspend_small;
        String highLightText2[] ;
        String content ;
        // If either DeviceUtils2 restriction check is true, the content names both the float
        // window and the background popup permission and both phrases are highlighted. Otherwise
        // only the float window is named. SYSTEM_ALERT_WINDOW is the only requested permission in
        // both cases.
        if (DeviceUtils2.isBackgroundPopupRestricted() || DeviceUtils2.isFloatWindowRestricted()) {
            highLightText2 = new String[]{"悬浮窗", "后台弹出界面"};
            content = "获取以上服务，需要开启悬浮窗及后台弹出界面权限";
        }else {
            highLightText2 = new String[]{"悬浮窗"};
            content = "获取以上服务，需要开启悬浮窗权限";
        }
        bean.content =content ;

        bean.ok = activity.getResources().getString(R.string.regular_permission_ok);
        bean.cancel = activity.getResources().getString(R.string.str_regular_negative_use);
        bean.highLightText = highLightText2;
        bean.isOpenSuspend = true;
        bean.permissions = new String[]{
                Manifest.permission.SYSTEM_ALERT_WINDOW,
        };

        // The dialog is returned to the caller but not stored in permissionDialog.
        return DialogHelper2.showSimpleDialog(activity, bean, callback);

    }

    /**
     * 显示权限申请弹窗
     *
     * @param showSetting 是否展示去设置页的弹窗
     */
    public Dialog showPermissionDialog(final FragmentActivity activity, final String permission, final boolean showSetting, final int icon, final PermissionCallback callback) {
        // Builds the second-stage dialog opened after a denial, as well as the two logout dialogs.
        // With showSetting the ok label becomes the settings text and the key's settings tips are
        // attached. Without it, the ok label asks for the permission again. Each permission key
        // sets the content, the Android permissions and a short name used for a text title.
        DialogBean dialogBean = new DialogBean();
        applyDefaultDialogStyle(dialogBean);
        dialogBean.cancel = activity.getResources().getString(R.string.regular_permission_cancel);
        //是否展示去设置页弹窗
        if (showSetting) {
            dialogBean.ok = activity.getResources().getString(R.string.regular_permission_setting);

        } else {
            dialogBean.ok = activity.getResources().getString(R.string.regular_permission_ok);
        }

        String permissions[] = null;
        String permissionTips = "";
        String permissionStr = "";
        if(TextUtils.equals(permission,LOCATION_PERMISSION_KEY)){
            dialogBean.content = activity.getResources().getString(R.string.dialog_permission_keep_location_content);
            permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            permissionTips = activity.getResources().getString(R.string.dialog_permission_location_setting_tips, activity.getString(R.string.app_name));
            permissionStr = "定位";
        }else if (TextUtils.equals(permission,STORAGE_PERMISSION_KEY)){
            dialogBean.content = activity.getResources().getString(R.string.dialog_permission_keep_storage_content);
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            permissionTips = activity.getResources().getString(R.string.dialog_permission_storage_setting_tips, activity.getString(R.string.app_name));
            permissionStr = "存储";
        }else if(TextUtils.equals(permission, CAMERA_PERMISSION_KEY)){
            dialogBean.content = activity.getResources().getString(R.string.dialog_permission_keep_camera_content);
            permissions = new String[]{
                    Manifest.permission.CAMERA
            };
            permissionTips = activity.getResources().getString(R.string.dialog_permission_camera_setting_tips, activity.getString(R.string.app_name));
            permissionStr = "摄像头";
        }
        else if (TextUtils.equals(permission, PHONE_PERMISSION_KEY)){
            dialogBean.content = activity.getResources().getString(R.string.dialog_permission_keep_phone_content);
            permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE
            };
            permissionTips = activity.getResources().getString(R.string.dialog_permission_phone_setting_tips, activity.getString(R.string.app_name));
            permissionStr = "电话";
        }else if (TextUtils.equals(permission, LOGOUT_PERMISSION_KEY)){
            dialogBean.content = activity.getResources().getString(R.string.dialog_permission_logout_content);
            dialogBean.title = "注销帐户";
            dialogBean.highLightText = new String[]{"不可恢复的操作"};
            dialogBean.cancel = "继续注销";
            dialogBean.ok = "返回";
        }else if (TextUtils.equals(permission, CONFIRM_LOGOUT_PERMISSION_KEY)){
            dialogBean.content = activity.getResources().getString(R.string.dialog_permission_confirm_logout_content);
            dialogBean.title = "确认注销";
            dialogBean.highLightText = new String[]{"彻底删除你的帐户信息"};
            dialogBean.cancel = "确认注销";
            dialogBean.ok = "取消";
        }else {
            // Any unmatched key gets empty content and no permissions.
            dialogBean.content = "";
            permissions = null;
        }
        dialogBean.permissions = permissions;
        if (showSetting) {
            dialogBean.permissionTips = permissionTips;
            dialogBean.isSetting = true;
        }
        // A nonzero icon keeps any title set above. With icon 0 the title is formatted from the
        // short name and the highlight is replaced, so a logout key shown without an icon would
        // lose its own title and highlight. Example: storage with icon 0 gets the keep-title
        // formatted with "存储", and that word is highlighted.
        if (icon != 0) {
            //需要显示icon时
            dialogBean.isShowTitleIcon = true;
            dialogBean.icon = icon;
        } else {
            //需要显示文字标题时
            dialogBean.title = activity.getResources().getString(R.string.dialog_permission_keep_title,permissionStr);
            dialogBean.highLightText = new String[]{permissionStr};
        }
        // NavUtil.isEnabled is raised on an ok click and lowered on each permission result only
        // when showSetting is false; the settings variant leaves the flag unchanged.
        this.permissionDialog = DialogHelper2.showActivityDialog(activity, dialogBean, new PermissionCallback() {
            // Counts partial-grant callbacks so that the first two can be ignored; it belongs to
            // this anonymous callback, so it starts at zero for each dialog shown.
            int count = 0;

            @Override
            public void onPermissionFailureWithAskNeverAgain(List<String> permissions) {
                if (!showSetting) {
                    NavUtil.isEnabled = false;
                }
                // The never-ask-again result is stored before the caller is told, so a caller that
                // requests again through showPermissionDialogWithFragment already gets the
                // settings variant.
                markPermissionNeverAskAgain(permission);
                if (callback != null) {
                    callback.onPermissionFailureWithAskNeverAgain(permissions);
                }
                reportLocationGrant(permission,"0");

            }

            @Override
            public void onPermissionFailure(List<String> permissions) {
                if (!showSetting) {
                    NavUtil.isEnabled = false;
                }
                if (callback != null) {
                    callback.onPermissionFailure(permissions);
                }
                reportLocationGrant(permission,"0");

            }

            @Override
            public void onPermissionSuccess() {
                if (!showSetting) {
                    NavUtil.isEnabled = false;
                }
                if (callback != null) {
                    callback.onPermissionSuccess();
                }
                reportLocationGrant(permission,"1");
            }

            @Override
            public void onOkClick(View view) {
                if (!showSetting) {
                    NavUtil.isEnabled = true;
                }
                if (callback != null) {
                    callback.onOkClick(view);
                }
                trackDialogClick(dialogBean.ok,dialogBean.title);

            }

            @Override
            public void onPermissionPartialGranted(List<String> grantedList) {
                //前两次回调忽略
                if (count < 2) {
                    count++;
                } else {
                    //有权限被授予时记录授权成功
                    if (grantedList != null && !grantedList.isEmpty()) {
                        // This marks the requested permission key as granted, once per entry of
                        // the requested array.
                        for (String permissionName : dialogBean.permissions) {
                            markPermissionSuccess(permission);
                        }
                        // Success is reported when at least one permission was granted. For
                        // location a single granted entry is enough.
                        if (grantedList.size() > 0) {
                            if (callback != null) {
                                callback.onPermissionSuccess();
                            }
                            reportLocationGrant(permission,"1");
                        }
                    } else {
                        if (callback != null) {
                            callback.onPermissionFailure(null);
                        }
                        reportLocationGrant(permission,"0");
                    }
                }
            }

            @Override
            public void onNeverClick(View view) {
                if (callback != null) {
                    callback.onNeverClick(view);
                }
                trackDialogClick(dialogBean.cancel,dialogBean.title);

            }
        });
        return permissionDialog;

    }

    /**
     *  显示权限申请弹窗（无标题icon）
     * @param showSetting 是否展示去设置页的弹窗
     */

    public Dialog showPermissionDialogWithoutIcon(FragmentActivity activity, String permission, boolean showSetting, PermissionCallback callback) {
        // Passing icon 0 makes showPermissionDialog build a text title from the permission's short
        // name.
        return showPermissionDialog(activity, permission, showSetting, 0, callback);
    }


    /**
     * 显示注销帐户确认弹窗
     */
    public void showLogoutDialog(FragmentActivity activity, PermissionCallback callback) {
        // Chains two warning dialogs. The first dialog's cancel button, labelled to continue,
        // opens the confirm dialog with the caller's callback; its ok button, labelled to go back,
        // does nothing more. The caller therefore only hears about clicks on the confirm dialog.
        showPermissionDialog(activity, LOGOUT_PERMISSION_KEY, false, R.drawable.ic_regular_title_warn, new PermissionCallback() {
            @Override
            public void onNeverClick(View view) {
                showPermissionDialog(activity, CONFIRM_LOGOUT_PERMISSION_KEY, false, R.drawable.ic_regular_title_warn, callback);
            }

            /** 不需要实现 */
            @Override
            public void onOkClick(View view) {
            }
        });
    }

    /**
     * 显示权限申请弹窗
     *
     * @param permission  需要申请的权限
     * @param title       弹窗标题
     */
    public Dialog showPermissionDialogInActivity(FragmentActivity activity, String permission, String title, int icon, final PermissionCallback callback) {
       // Passes a null fragment; the rest of the flow is the same as
       // showPermissionDialogWithFragment.
       return showPermissionDialogWithFragment(activity, null, permission, title, icon, callback);
    }

    /**
     * 显示权限申请弹窗，被拒绝后再展示说明或去设置页的弹窗
     *
     * @param fragment    弹窗所依附的fragment，可为空
     * @param permission  需要申请的权限
     * @param title       弹窗标题
     */
    public Dialog showPermissionDialogWithFragment(FragmentActivity activity, Fragment fragment, String permission, String title, int icon, PermissionCallback callback) {

        //获取当前权限弹窗记录
        boolean isFailureWithAskNeverAgain = isPermissionNeverAskAgain(permission);

        // First-stage dialog. Texts start with the standard use and decline labels, and each known
        // key sets its short name, Android permissions and settings tips. An unmatched key leaves
        // the short name empty and the permissions null.
        DialogBean dialogBean = new DialogBean();
        applyDefaultDialogStyle(dialogBean);
        dialogBean.cancel = activity.getResources().getString(R.string.str_regular_negative_use);
        dialogBean.ok = activity.getResources().getString(R.string.str_regular_positive_use);
        String permissions[] = null;
        String permissionStr = "";
        String permissionTips = "";
        if (TextUtils.equals(permission, LOCATION_PERMISSION_KEY)) {
            permissionStr = "定位";
            permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            permissionTips = activity.getResources().getString(R.string.dialog_permission_location_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, STORAGE_PERMISSION_KEY)) {
            permissionStr = "存储";
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            permissionTips = activity.getResources().getString(R.string.dialog_permission_storage_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, PHONE_PERMISSION_KEY)) {
            permissionStr = "电话";
            permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE
            };
            permissionTips = activity.getResources().getString(R.string.dialog_permission_phone_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, CAMERA_PERMISSION_KEY)) {
            permissionStr = "摄像头";
            permissions = new String[]{
                    Manifest.permission.CAMERA
            };
            permissionTips = activity.getResources().getString(R.string.dialog_permission_camera_setting_tips, activity.getString(R.string.app_name));
        }

        // The location content format is used for every key and filled with the short name, so the
        // same sentence names whichever permission is being requested.
        dialogBean.content = activity.getResources().getString(R.string.dialog_permission_location_content, permissionStr);
        dialogBean.title = title;
        dialogBean.icon = icon;
        dialogBean.highLightText = new String[]{permissionStr};
        dialogBean.permissions = permissions;
        // A stored never-ask-again result puts this first dialog straight into settings mode, with
        // the tips attached and the ok label changed to the settings text.
        if (isFailureWithAskNeverAgain) {
            dialogBean.permissionTips = permissionTips;
            dialogBean.isSetting = true;
            dialogBean.ok = activity.getResources().getString(R.string.regular_permission_setting);
        }
        

        // Denials are not forwarded to the caller directly. A plain denial opens
        // showPermissionDialogWithoutIcon with showSetting false. A never-ask-again result is
        // stored first and then opens that dialog with showSetting true. The follow-up dialog gets
        // the same callback and reports its own outcome. Success goes straight to the callback.
        this.permissionDialog = DialogHelper2.showDialog(activity, fragment, dialogBean, new PermissionCallback() {
            @Override
            public void onNeverClick(View view) {
                if (callback != null) {
                    callback.onNeverClick(view);
                }
                trackDialogClick(dialogBean.cancel,title);
            }

            @Override
            public void onOkClick(View view) {
                // Here the flag is raised on every ok click and lowered on every permission
                // result, regardless of mode.
                NavUtil.isEnabled = true;
                if (callback != null) {
                    callback.onOkClick(view);
                }
                trackDialogClick(dialogBean.ok,title);

            }
            
            @Override
            public void onPermissionFailureWithAskNeverAgain(List<String> permissions) {
                NavUtil.isEnabled = false;
                // Stored before the follow-up dialog opens, so later first-stage dialogs for this
                // key start in settings mode.
                markPermissionNeverAskAgain(permission);
                showPermissionDialogWithoutIcon(activity, permission, true, callback);
                reportLocationGrant(permission,"0");

            }

            @Override
            public void onPermissionFailure(List<String> permissions) {
                NavUtil.isEnabled = false;
                showPermissionDialogWithoutIcon(activity, permission, false, callback);
                reportLocationGrant(permission,"0");

            }

            @Override
            public void onPermissionSuccess() {
                NavUtil.isEnabled = false;
                if (callback != null) {
                    callback.onPermissionSuccess();
                }
                reportLocationGrant(permission,"1");

            }
        });
        return permissionDialog;

    }

    /**
     * 获取当前权限弹窗实例
     */
    public Dialog getPermissionDialog() {
        // Returns whichever dialog was assigned last by either permission dialog method; it may
        // already be dismissed or belong to another caller's flow.
        return permissionDialog;
    }



    public void dismissProtocolDialog() {
        // Stays null until showProtocolDialog has run once; the reference is kept after dismissal.
        if(protocolDialog != null) {
            protocolDialog.dismiss();
        }
    }

    /**
     * 默认弹窗样式
     */
    public void applyDefaultDialogStyle(DialogBean bean) {
        // Shared defaults. Callers apply them before setting their own texts, and some then set
        // isBlur again.
        bean.bigBackground = R.color.black_60;
        bean.smallBackground = R.drawable.common_bg_white_corner_10;
        bean.titleColor = R.color.color_first_level;
        bean.contentColor = R.color.color_second_level;
        bean.cancelColor = R.color.color_third_level;
        bean.isBlur = false;
        bean.cancelNormalColor = R.color.color_f0f0f0;
    }

    /**
     * For callers that only need to know when the flow ends: cancel, denial, never-ask-again and
     * success all call onDone. The ok click is ignored, so onDone waits for the outcome that
     * follows it.
     */
    public abstract static class DialogCallbackAdapter implements PermissionCallback{

        public abstract void onDone();

        /** 不需要实现 */
        @Override
        public void onOkClick(View view) { }

        @Override
        public void onNeverClick(View view) {
            onDone();
        }

        @Override
        public void onPermissionFailure(List<String> permissions) {
            onDone();
        }

        @Override
        public void onPermissionFailureWithAskNeverAgain(List<String> permissions) {
            onDone();
        }

        @Override
        public void onPermissionSuccess() {
            onDone();
        }
    }
}
