/*
 * Runs third-party sign-in through UMShareAPI from one shared instance. A caller sets an
 * AuthListener, then calls authorize. The result arrives on the listener: authorizeSuccess with
 * the platform's data map, or authorizeCancel for both an error and a cancel. The platform starts
 * as WEIXIN, and selectPlatform can change it. isWechatInstalled always checks WEIXIN, whatever
 * platform is selected.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * WeChat sign-in through the share SDK: whether WeChat is there, and the user's data from it,
 * handed to the listener set before (a failure or cancel is a cancel).
 */
public class WechatAuthManager {
    private static final WechatAuthManager INSTANCE = new WechatAuthManager();
    /**
     * Only one listener at a time: setting another replaces it. The field is read when a result
     * arrives, so the listener current at that moment is the one called.
     */
    private AuthListener authListener;
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;

    public static WechatAuthManager getInstance() {
        return INSTANCE;
    }

    public boolean isWechatInstalled(Activity activity) {
        return UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
    }

    public void setAuthListener(AuthListener listener) {
        this.authListener = listener;
    }

    public void selectPlatform(Context context, SHARE_MEDIA platform) {
        this.platform = platform;
    }

    public void authorize(Activity activity) {
        // The platform field is read now, so a later selectPlatform does not change a request
        // already made.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // With no listener set, the result is dropped.
                if (authListener != null) {
                    authListener.authorizeSuccess(platform, data);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // The Throwable is not passed on, so the listener cannot tell an error from a user
                // cancel.
                if (authListener != null) {
                    authListener.authorizeCancel();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (authListener != null) {
                    authListener.authorizeCancel();
                }
            }
        });
    }
}
