/*
 * Configures the analytics and social-share SDKs through one lazily created shared instance whose
 * methods return that instance for chaining. init copies the calendar SDK's debug flag into
 * analytics logging, and initUmeng or initUmengFull starts analytics. The set methods record
 * share-platform keys, onActivityResult forwards activity results to the share API, and
 * registerWeChat registers the app id with the WeChat API.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class SdkInitializer {

    public static SdkInitializer instance;

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static SdkInitializer getInstance(){
        if (instance==null){
            instance=new SdkInitializer();
        }
        return instance;
    }

    /** The calendar SDK's start: the analytics SDK logs as the calendar SDK's debug flag says. */
    public static SdkInitializer init(Context context) {
        return getInstance().setDebugMode(CalendarSdk.getInstance().isDebug());
    }

    public SdkInitializer setDebugMode(boolean debug) {
        // Only true changes anything: it turns on SDK logging and turns off encryption. False
        // leaves earlier settings as they are.
        if (debug) {
            UMConfigure.setLogEnabled(true);
            UMConfigure.setEncryptEnabled(false);
        }
        return this;
    }


    public SdkInitializer initUmeng(Context mContext, String umengKey) {
        // Uses no channel, device type 1 and no push secret.
        initUmengFull(mContext, umengKey, null, 1, null);
        return instance;
    }

    public SdkInitializer initUmengFull(Context mContext, String umengKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.init(mContext, umengKey, channel, deviceType, pushSecret);
        // Page statistics are collected automatically in the SDK's legacy mode.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
        return instance;
    }

    /**
     * qq分享
     */
    public SdkInitializer setQqZone(String qqAppId, String qqAppKey) {
        PlatformConfig.setQQZone(qqAppId, qqAppKey);
        return instance;
    }

    /**
     * 微信分享
     */
    public SdkInitializer setWeixin(String wxAppId, String wxAppSecret, String fileProvider) {
        // 微信
        PlatformConfig.setWeixin(wxAppId, wxAppSecret);
        PlatformConfig.setWXFileProvider(fileProvider);
        return instance;
    }

    /**
     * QQ分享文件
     */
    public SdkInitializer setQqFileProvider(String qqFileProvider) {
        // Appends the suffix, so an authority prefix p becomes p.fileprovider.
        PlatformConfig.setQQFileProvider(qqFileProvider + ".fileprovider");
        return instance;
    }

    /**
     * 微博分享
     */
    public SdkInitializer setSinaWeibo(String wbKey, String wbSecret, String redirectURL) {
        PlatformConfig.setSinaWeibo(wbKey, wbSecret, redirectURL);
        return instance;
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, @Nullable Intent data){
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    public SdkInitializer registerWeChat(Context context, String string) {
        // The third argument asks the API to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, string, true);
        api.registerApp(string);
        return this;
    }

}
