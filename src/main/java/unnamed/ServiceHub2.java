/*
 * Single access point for several optional feature modules: sign-in, robot assistant, major
 * weather, health, alarm and guide. Each service is resolved through ARouter by its interface the
 * first time its getter is called and then kept in a field. Every wrapper checks its service first
 * and returns a fallback instead of throwing when it is missing: false from isSignedIn, true from
 * isGuideFinished, null for views and classes, and no action otherwise. The class itself is a
 * double-checked-locking singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.major.MajorWeatherService;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.alarm.AlarmServerDelegate;
import com.service.guideview.GuideService;
import com.service.health.HealthServerDelegate;
import com.service.robot.RobotServerDelegate;
import com.service.robot.listen.TipsOnclickCallBack;
import com.service.sginin.SignInServerDelegate;

import java.util.Date;

/**
 * 其他纯服务的使用
 */
public class ServiceHub2 {

    /**
     * Volatile so that other threads never see a partly built instance through the unlocked first
     * check in getInstance.
     */
    public static volatile ServiceHub2 instance;
    /**
     * Each delegate field stays null until its getter resolves it. A failed ARouter lookup leaves
     * the field null, and the lookup is tried again on the next call.
     */
    public SignInServerDelegate signInDelegate;
    public RobotServerDelegate robotDelegate;
    public MajorWeatherService majorWeatherService;
    public AlarmServerDelegate alarmDelegate;
    public HealthServerDelegate healthDelegate;
    public GuideService guideService;

    public ServiceHub2() {

    }

    public static ServiceHub2 getInstance() {
        if (instance == null) {
            synchronized (ServiceHub2.class) {
                if (instance == null) {
                    instance = new ServiceHub2();
                }
            }
        }
        return instance;
    }

    //region 登录服务实现类
    public boolean isSignedIn() {
        // Short-circuits when the module is absent, so a missing sign-in module reads as signed
        // out.
        return getSignInDelegate() != null && getSignInDelegate().getIsSignIn();
    }

    public void openSignInActivity(Context context) {
        if (getSignInDelegate() == null)
            return;
        getSignInDelegate().turnToSignInActivity(context, false);
    }

    public void openUserInfoActivity(Context context) {
        if (getSignInDelegate() == null)
            return;
        getSignInDelegate().turnToUserInfoActivity(context);
    }


    public SignInServerDelegate getSignInDelegate() {
        if (signInDelegate == null)
            signInDelegate = ARouter.getInstance().navigation(SignInServerDelegate.class);
        return signInDelegate;
    }
    //endregion

    //region 机器人服务实现类
    public RobotServerDelegate getRobotDelegate() {
        if (robotDelegate == null) {
            robotDelegate = ARouter.getInstance().navigation(RobotServerDelegate.class);
        }
        return robotDelegate;
    }

    public void preloadRobot(Context context, String sceneId) {
        if (getRobotDelegate() == null)
            return;

        // Does nothing when the robot module is absent, so preloading is best-effort.
        getRobotDelegate().preloading(context, sceneId);
    }

    public View getRobotLottieView(String sceneId) {
        if (getRobotDelegate() == null)
            return null;
        return getRobotDelegate().getRobotLottieView(sceneId);
    }

    public View getRobotImageView(String sceneId) {
        if (getRobotDelegate() == null)
            return null;
        return getRobotDelegate().getRobotImageView(sceneId);

    }

    public void changeRobotTips(Context context, float positionXRatio, String sceneId) {
        if (getRobotDelegate() == null)
            return;

        getRobotDelegate().changeRobotTips(context, positionXRatio, sceneId);
    }

    /**
     * The delegate takes its arguments in a different order, with the scene before the callback.
     */
    public ViewGroup getHomeRobotView(Context context, TipsOnclickCallBack callBack, String scene) {
        if (getRobotDelegate() == null)
            return null;
        return getRobotDelegate().getHomeRobotView(context, scene, callBack);
    }

    /**
     * Needs a non-null delegate, a non-empty scene and a non-null context; if any is missing,
     * polling is not started.
     */
    public void startRobotPolling(Context context, String scene) {
        if (getRobotDelegate() == null)
            return;
        if (TextUtils.isEmpty(scene))
            return;
        if (context == null)
            return;
        getRobotDelegate().robotPollingStart(context, scene);
    }

    /**
     * Checks only the scene, so a null context is still passed on to robotPollingStop.
     */
    public void stopRobotPolling(Context context, String scene) {
        if (getRobotDelegate() == null)
            return;
        if (TextUtils.isEmpty(scene))
            return;

        getRobotDelegate().robotPollingStop(context, scene);
    }
    //endregion

    //region 重大天气服务实现类
    public MajorWeatherService getMajorWeatherService() {
        if (majorWeatherService == null)
            majorWeatherService = ARouter.getInstance().navigation(MajorWeatherService.class);
        return majorWeatherService;
    }

    public Class<Fragment> getMajorWeatherFragmentClass(Context context) {
        if (getMajorWeatherService() == null)
            return null;
        // Null when the module is absent, so callers must check the result before instantiating
        // the fragment class.
        return getMajorWeatherService().provideMajorWeatherFragment(context);
    }
    //endregion

    //region 健康服务实现类
    public HealthServerDelegate getHealthDelegate() {
        if (healthDelegate == null) {
            healthDelegate = ARouter.getInstance().navigation(HealthServerDelegate.class);
        }
        return healthDelegate;
    }

    /**
     * 取消选中健康fragment
     */
    public void unselectHealth() {
        if (getHealthDelegate() == null)
            return;
        // Skipped silently when the health module cannot be resolved.
        getHealthDelegate().unSelectHealthFragment();
    }
    //endregion

    //region 闹钟服务实现类
    public AlarmServerDelegate getAlarmDelegate() {
        if (alarmDelegate == null)
            alarmDelegate = ARouter.getInstance().navigation(AlarmServerDelegate.class);
        return alarmDelegate;
    }

    /**
     * 跳转到外出提醒页面
     */
    public void openAlarmOutsideActivity(Context context, Date date) {
        if (getAlarmDelegate() == null)
            return;

        // Starts empty so that the delegate gets "" rather than null when no current city is set.
        String cityName = "";
        final AttentionCityEntity city = AttentionCityManager.getInstance().getCurrentCity();
        if (city != null) {
            cityName = city.getCityName();
        }
        // The city name is read at call time, so it follows whatever city is current at that
        // moment.
        getAlarmDelegate().turnToAlarmOutSideActivity(context, date, cityName);
    }

    public void openAlarmActivity(Context context) {
        if (getAlarmDelegate() == null)
            return;
        getAlarmDelegate().turnToAlarmActivity(context, false);
    }

    public void openAlarmInfoActivity(Context context) {
        if (getAlarmDelegate() == null)
            return;
        getAlarmDelegate().turnToAlarmInfoActivity(context);
    }
    //endregion

    //region 引导服务实现类
    public GuideService getGuideService() {
        if (guideService == null)
            guideService = ARouter.getInstance().navigation(GuideService.class);
        return guideService;
    }

    public void attachGuideView(View view, Activity activity) {
        if (getGuideService() == null)
            return;

        getGuideService().showFourHomeGuide(view, activity);
    }

    /**
     * Forwards to the service's showSecondHomeGuide for this view and activity.
     */
    public void hideGuideView(View view, Activity activity) {
        if (getGuideService() == null)
            return;
        getGuideService().showSecondHomeGuide(view, activity);
    }

    public void showGuideView(View view, Activity activity) {
        if (getGuideService() == null)
            return;

        getGuideService().showGuideShow(view, activity);
    }

    public boolean isGuideFinished() {
        // Returns true when the guide module is absent, so a missing module reads as a finished
        // guide.
        if (getGuideService() == null)
            return true;
        return getGuideService().isHomeMainGuideShowComplement();
    }

    public void resetGuide() {
        if (getGuideService() == null)
            return;
        getGuideService().resetGuide();
    }

    //endregion
}
