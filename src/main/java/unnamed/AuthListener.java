package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * The answer to a third-party sign-in: the user's data (name, iconurl, openid, accessToken), or
 * a cancel (also a failure).
 */
public interface AuthListener {
    void authorizeSuccess(SHARE_MEDIA platform, Map<String, String> data);

    void authorizeCancel();
}
