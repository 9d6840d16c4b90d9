/*
 * Keeps one process-wide SDK object that holds the context, debug flag, location strings and app
 * key, and starts the SDK. init copies the configuration into fields and writes channel, oaid,
 * bucket id and start time through PreferenceStore. It then runs SdkInitializer, registers the
 * Retrofit domains and requests remote configuration. The success callback of that request starts
 * DownloadHelper2 with the app key and the app version code. The location getters turn null or
 * empty values into "", while the setters store raw values.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.daldato.calendar.SdkConfiguration;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * @Description: SDK 初始化以及管理类
 */
public class CalendarSdk {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads; the field keeps a Context, hence the lint suppression.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile CalendarSdk instance;

    public Context context;
    public boolean debug; //是否debug
    public String latitude; //纬度
    public String longitude; //经度
    public String city; //城市
    public String country; //国家
    public String appKey;

    // 请求远程配置信息
    private void requestConfig(String appKey, String pkgName, final ConfigCallback remoteConfigCallback) {
        new ConfigRequester().request(appKey, pkgName, remoteConfigCallback);
    }

    // 获取bid
    private int loadBid() {
        // Any stored value from 0 upward is reused. Only a missing value (-1) is regenerated.
        int bid = PreferenceStore.getInt(PrefKeys.bid, -1);
        if (bid >= 0) {
            return bid;
        }
        bid = generateBucket();
        PreferenceStore.putInt(PrefKeys.bid, bid);
        return bid;
    }

    public static CalendarSdk getInstance() {
        if (instance == null) {
            synchronized (CalendarSdk.class) {
                if (instance == null) {
                    instance = new CalendarSdk();
                }
            }
        }
        return instance;
    }

    // 生成0-98的随机数
    private int generateBucket() {
        // Yields 0 to 98: nextInt(99) excludes 99, and the modulo by 100 leaves that range
        // unchanged, so 57 stays 57. If SHA1PRNG is unavailable the exception is printed and 0 is
        // returned, which loadBid then stores as a valid bucket.
        int result = 0;
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            result += random.nextInt(99);
            result %= 100;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 初始化远程接口URL 统计URL
     */
    private void initRetrofitDomains() {
        // Reads debug through getInstance(), so the flag comes from the singleton; init assigns
        // debug before calling this, and that takes effect here only when init runs on that same
        // instance.
        RetrofitUrlManager.getInstance().setDebug(CalendarSdk.getInstance().isDebug());

        String LIVE_DOMAIN = "http://api.calendar-sdk.example"; //外
        RetrofitUrlManager.getInstance().putDomain("sdk", AdConfigUrls.url("sdk", LIVE_DOMAIN));
        //统计
        String statisticsDomain = "http://stats.calendar-sdk.example/probe/cal";
        RetrofitUrlManager.getInstance().putDomain("statistics", statisticsDomain);
    }

    /**
     * Each of these four getters returns "" for null or empty, so callers never receive null for
     * the location fields.
     */
    public String getCity() {
        return TextUtils.isEmpty(city) ? "" : city;
    }

    public String getCountry() {
        return TextUtils.isEmpty(country) ? "" : country;
    }

    public String getLatitude() {
        return TextUtils.isEmpty(latitude) ? "" : latitude;
    }

    public String getLongitude() {
        return TextUtils.isEmpty(longitude) ? "" : longitude;
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * sdk初始化接口
     * @param context 上下文
     * @param appkey appkey
     * @param configuration  配置信息
     * */
    public void init(Context context, String appkey, SdkConfiguration configuration) {
        this.context = context;
        this.debug = configuration.isDebug();
        this.latitude = configuration.getLatitude();
        this.longitude = configuration.getLongitude();
        this.city = configuration.getCity();
        this.country = configuration.getCountry();
        PreferenceStore.putString(PrefKeys.channel, configuration.getChannel());
        setOaid(configuration.getOaid());

        // loadBid already persists a newly drawn bucket; writing it again here leaves the stored
        // value the same either way.
        PreferenceStore.putInt(PrefKeys.bid, loadBid());
        PreferenceStore.putString(PrefKeys.currentTime, String.valueOf(System.currentTimeMillis()));

        SdkInitializer.init(context);
        initRetrofitDomains();
        // The package name comes from the application context. appKey is assigned only after this
        // call returns, and the success callback reads it back through getInstance() rather than
        // from the appkey parameter.
        requestConfig(appkey, context.getApplicationContext().getPackageName(), new ConfigCallback() {
            @Override
            public void onConfigSuccess() {
                DownloadHelper2.start(context, CalendarSdk.getInstance().getAppKey(), String.valueOf(DeviceInfoUtils.getVersionCode(context)));
            }

            @Override
            public void onConfigFailed() {

            }
        });
        this.appKey = appkey;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * 设置城市
     * */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 设置所在国家
     * */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * 设置纬度
     * */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * 设置经度
     * */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * 设置oaid
     * */
    public void setOaid(String oaid) {
        PreferenceStore.putString(PrefKeys.oaid, oaid);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
