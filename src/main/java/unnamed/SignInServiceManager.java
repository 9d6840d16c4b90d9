/*
 * Gives app code one shared handle to the sign-in service found through ARouter, offering a
 * sign-in check and a way to open the sign-in screen. When no service is found, the check returns
 * null and opening the screen does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.service.sginin.SignInServerDelegate;

public class SignInServiceManager {

    public volatile static SignInServiceManager instance;
    public SignInServerDelegate signInDelegate;

    /**
     * Double-checked locking on the volatile field creates the single instance once, even when
     * several threads call at the same moment.
     */
    public static SignInServiceManager getInstance() {
        if (instance == null) {
            synchronized (SignInServiceManager.class) {
                if (instance == null) {
                    instance = new SignInServiceManager();
                }
            }
        }

        return instance;
    }

    /**
     * 是否登录
     */
    public Boolean isSignedIn() {

        // Returns a null Boolean, not false, when the service is missing, so unboxing the result
        // without a null check throws.
        if (getSignInDelegate() == null) {
            return null;
        }

        return getSignInDelegate().getIsSignIn();
    }

    public SignInServerDelegate getSignInDelegate() {
        if (signInDelegate == null) {
            signInDelegate = ARouter.getInstance().navigation(SignInServerDelegate.class);
        }
        return signInDelegate;
    }

    // 打开登录页面
    public void openSignInActivity(Context context) {

        if (getSignInDelegate() == null) return;

        getSignInDelegate().turnToSignInActivity(context,false);

    }


}
