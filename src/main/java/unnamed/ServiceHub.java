/*
 * Gives app code one shared access point to three optional routed services: energy tasks, sign-in
 * and a robot animation service. Each service is looked up through ARouter on first use and cached
 * in a field. Every public action checks its service first and becomes a no-op or a null result
 * when the service can't be found, so callers need not handle a missing module.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.service.energytask.EnergyTaskService;
import com.service.energytask.entity.GradeTaskItemBean;
import com.service.robot.RobotServerDelegate;
import com.service.sginin.SignInServerDelegate;

public class ServiceHub {
    public volatile static ServiceHub instance;

    public static ServiceHub getInstance() {
        if (instance == null) {
            synchronized (ServiceHub.class) {
                if (instance == null) {
                    instance = new ServiceHub();
                }
            }
        }
        return instance;
    }

    public EnergyTaskService energyTaskService;

    /**
     * A null lookup isn't cached, so each later call tries ARouter again until the service is
     * found.
     */
    public EnergyTaskService getEnergyTaskService() {
        if (energyTaskService == null) {
            energyTaskService = ARouter.getInstance().navigation(EnergyTaskService.class);
        }
        return energyTaskService;
    }

    public GradeTaskItemBean getTask(String taskCode) {
        if (getEnergyTaskService() == null)
            return null;
        return getEnergyTaskService().getTask(taskCode);
    }

    public SignInServerDelegate signInServer;
    /**
     * Returns a nullable Boolean: null means the sign-in service is unavailable, which is distinct
     * from false.
     */
    public Boolean isSignedIn() {
        if (getSignInServer() == null) {return null;}
        return getSignInServer().getIsSignIn();
    }

    public SignInServerDelegate getSignInServer() {
        if (signInServer == null) {
            signInServer = ARouter.getInstance().navigation(SignInServerDelegate.class);
        }
        return signInServer;
    }

    public void openSignIn(Context context)
    {
        if (getSignInServer() == null) {return ;}
        getSignInServer().turnToSignInActivity(context,false);
    }

    public RobotServerDelegate robotServer;

    public RobotServerDelegate getRobotServer() {
        if (robotServer == null) {
            robotServer = ARouter.getInstance().navigation(RobotServerDelegate.class);
        }
        return robotServer;
    }

    public void startLoveLottie(Context context, LottieAnimationView lottieAnimationView)
    {
        if (getRobotServer() == null) {return;}
        getRobotServer().startLoveLottie(context,lottieAnimationView);
    }

    public void startGrievanceLottie(Context context, LottieAnimationView lottieAnimationView)
    {
        if (getRobotServer() == null) {return;}
        getRobotServer().startGrievanceLottie(context,lottieAnimationView);
    }
}
