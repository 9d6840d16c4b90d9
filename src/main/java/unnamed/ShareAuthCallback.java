package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 描述：分享授权回调
 */
public interface ShareAuthCallback {

    /**
     * 授权 成功
     */
    void authorizeSuccess(SHARE_MEDIA shareMedia, Map<String, String> auth_info);

    /**
     * 授权取消
     */
    void authorizeCancel();
}
