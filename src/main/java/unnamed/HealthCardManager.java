/*
 * Links the health tab to its services, each looked up through ARouter at every call rather than
 * kept, so a missing service shows up as null at the point of use. Views come back null, and
 * actions, including the callbacks they would trigger, are skipped when their service, context or
 * argument is null. The bottom guide's shown flag lives in the preferences and showBottomGuide
 * does not set it, so callers read isBottomGuideAvailable, show the guide, then call
 * markBottomGuideShown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.health.bean.HealthGradeBean;
import com.pelvivel.jk.weabxzl.R;
import com.service.askanswer.AskAnswerService;
import com.service.askanswer.bean.AskAnswerBean;
import com.service.energytask.EnergyTaskService;
import com.service.robot.RobotServerDelegate;
import com.service.sginin.SignInServerDelegate;
import com.service.sginin.bean.UserInfoBean;

/**
 * The health tab's cards and the services behind them, found through ARouter: the robot, the
 * energy tasks, the questions and answers, the sign-in (user) service and the alarm page. A
 * service that is not registered leaves its card empty and its action undone.
 */
public class HealthCardManager {
    private static final String KEY_BOTTOM_GUIDE_SHOWN = "health_bottom_guide_shown";
    private static final String KEY_INTERACTION_AD_SHOWN = "health_interaction_ad_shown";
    /**
     * volatile together with the second null check in getInstance keeps two threads from building
     * two managers and lets none see a half-built one.
     */
    private static volatile HealthCardManager instance;

    public static HealthCardManager getInstance() {
        if (instance == null) {
            synchronized (HealthCardManager.class) {
                if (instance == null) {
                    instance = new HealthCardManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null when no sign-in service is registered; every caller checks for that before use.
     */
    private SignInServerDelegate signIn() {
        return ARouter.getInstance().navigation(SignInServerDelegate.class);
    }

    private EnergyTaskService energyTask() {
        return ARouter.getInstance().navigation(EnergyTaskService.class);
    }

    private AskAnswerService askAnswer() {
        return ARouter.getInstance().navigation(AskAnswerService.class);
    }

    private RobotServerDelegate robot() {
        return ARouter.getInstance().navigation(RobotServerDelegate.class);
    }

    public boolean isSignedIn() {
        SignInServerDelegate service = signIn();
        // The short-circuit keeps a missing service from being asked, and counts it as signed out.
        return service != null && service.getIsSignIn();
    }

    public boolean isSignIn() {
        return isSignedIn();
    }

    /** The signed-in user, or null when no one is signed in. */
    public UserInfoBean getUserInfo(Context context) {
        SignInServerDelegate service = signIn();
        // Checked in this order so a missing service or context never reaches getIsSignIn or
        // getUserBean.
        if (service == null || context == null || !service.getIsSignIn()) {
            return null;
        }
        return service.getUserBean(context);
    }

    public void clearLoginInfo(Context context) {
        SignInServerDelegate service = signIn();
        if (service != null && context != null) {
            service.clearSignInDataEvent(context);
        }
    }

    /** After the sign-in was cleared: asks for a new sign-in when told to and no one is signed in. */
    public void refreshSignState(Context context, boolean toSignIn) {
        // With toSignIn false nothing happens, whatever the sign-in state.
        if (toSignIn && !isSignedIn()) {
            goToLogin(context);
        }
    }

    public void goToLogin(Context context) {
        SignInServerDelegate service = signIn();
        if (service != null && context != null) {
            service.turnToSignInActivity(context, false);
        }
    }

    public void openUserInfo(Context context) {
        SignInServerDelegate service = signIn();
        if (service != null && context != null) {
            service.turnToUserInfoActivity(context);
        }
    }

    /** The music player is reset when the user logs off. */
    public void setMusicResetCallback(Runnable reset) {
        SignInServerDelegate service = signIn();
        if (service != null) {
            // The method reference adapts the Runnable to the listener type the service expects.
            service.setLogoutListener(reset::run);
        }
    }

    public void openAlarmSetting(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // The page is named by its class string, so a missing class fails only when the start is
        // tried.
        intent.setClassName(context, "com.module.alarm.mvp.activity.AlarmInfoActivity");
        // Starting an activity from a context that isn't an Activity needs a new task, else
        // Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ViewGroup getRobotView(Context context) {
        RobotServerDelegate service = robot();
        return service == null ? null : service.getHealthRobotView(context);
    }

    public void refreshRobotView(Context context) {
        RobotServerDelegate service = robot();
        if (service != null) {
            service.refreshHealthRobotView(context);
        }
    }

    public ViewGroup getEnergyView(Context context) {
        EnergyTaskService service = energyTask();
        return service == null ? null : service.getEnergyTaskView(context);
    }

    public void refreshEnergyData(HealthGradeBean bean, TaskListener2 callback) {
        EnergyTaskService service = energyTask();
        // A null bean also means the callback is never called, so callers can't rely on hearing
        // back.
        if (service != null && bean != null) {
            service.refreshData(bean, callback);
        }
    }

    /** Reports a finished task; the callback hears the energy it earned, or the server's code. */
    public void executeTask(String taskCode, TaskSuccessCallback callback) {
        EnergyTaskService service = energyTask();
        // As with the energy data, with no service or no task code the callback stays silent.
        if (service != null && taskCode != null) {
            service.taskSuccess(taskCode, callback);
        }
    }

    public ViewGroup getAskAnswerView(Context context) {
        AskAnswerService service = askAnswer();
        return service == null ? null : service.getAskAnswerView(context);
    }

    public void setAskAnswerData(AskAnswerBean bean) {
        AskAnswerService service = askAnswer();
        if (service != null && bean != null) {
            service.refreshData(bean);
        }
    }

    public Boolean isInteractionAdShown() {
        return PreferenceHelper.getInstance().getBoolean(KEY_INTERACTION_AD_SHOWN, false);
    }

    public Boolean isBottomGuideAvailable() {
        // Negated: true until markBottomGuideShown has stored the flag once.
        return !PreferenceHelper.getInstance().getBoolean(KEY_BOTTOM_GUIDE_SHOWN, false);
    }

    public void markBottomGuideShown() {
        PreferenceHelper.getInstance().putBoolean(KEY_BOTTOM_GUIDE_SHOWN, true);
    }

    /** The guide over the bottom of the page, closed by its close mark. */
    public void showBottomGuide(View anchor, Activity activity) {
        // A PopupWindow needs an anchor attached to a window, since showing it without a token
        // would throw, and a finishing activity has no window to show in.
        if (anchor == null || activity == null || activity.isFinishing() || anchor.getWindowToken() == null) {
            return;
        }
        View guide = LayoutInflater.from(activity).inflate(R.layout.zx_layout_guide_popupwindow_bottom, null);
        ((TextView) guide.findViewById(R.id.tv_title)).setText(R.string.health_bottom_guide);
        PopupWindow window = new PopupWindow(guide, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        guide.findViewById(R.id.view_close).setOnClickListener(v -> window.dismiss());
        // Bottom-centred, raised from the window's bottom edge by the anchor's height.
        window.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, anchor.getHeight());
    }
}
