/*
 * Holds the app's HTTP setup. getEnvironmentName maps the current build environment to a display
 * label, and initHttp rebuilds the shared XNHttpManager configuration with a default base URL, a
 * shared interceptor, an optional Chucker inspector and named request domains. getInstance uses
 * double-checked locking on a volatile field, so concurrent callers share one instance.
 */
package unnamed;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.chuckerteam.chucker.api.RetentionManager;
import com.quatatec.netlibrary.XNHttpManager;

import java.util.HashSet;

public class HttpConfigManager {
    public static volatile HttpConfigManager instance;
    public static HttpConfigManager getInstance() {
        if (instance == null) {
            synchronized (HttpConfigManager.class) {
                if (instance == null) {
                    instance = new HttpConfigManager();
                }
            }
        }
        return instance;
    }

    public String getEnvironmentName() {
        AppEnvironment.BuildEnvironment environment = AppEnvironment.getEnvironment();
        // Stays empty for Product and for any environment not matched below, so callers get a
        // label only for dev, test and pre-release builds.
        String envName = "";
        if (environment == AppEnvironment.BuildEnvironment.Dev) {
            envName = "开发环境";
        } else if (environment == AppEnvironment.BuildEnvironment.Test) {
            envName = "测试环境";
        } else if (environment == AppEnvironment.BuildEnvironment.Uat) {
            envName = "预发布环境";
        } else if (environment == AppEnvironment.BuildEnvironment.Product) {
            // the production environment has no label
        }
        return envName;

    }

    public void initHttp(boolean addChucker,Context context) {
        // Chucker keeps captured calls for one hour and shows a notification. The interceptor caps
        // stored bodies at 250000 bytes and is given Bearer as the header name to redact.
        ChuckerCollector chuckerCollector = new ChuckerCollector(context, true, RetentionManager.Period.ONE_HOUR);
        HashSet<String> objects = new HashSet<>();
        objects.add("Bearer");
        ChuckerInterceptor chuckerInterceptor = new ChuckerInterceptor(context, chuckerCollector,250000L, objects, true);
        XNHttpManager.getInstance().clearInterceptors()
                .setDefaultBaseUrl(AdConfigUrls.getWeatherBaseUrl())
                .setDebug(false)
                .addInterceptor(HttpInterceptors.getInterceptor())
                .addInterceptor(addChucker? chuckerInterceptor : null)
                .addRequestDomain("yilan", AdConfigUrls.url("yilan", "https://videoapis.yladm.com/"))
                .addRequestDomain("yidian", AdConfigUrls.url("yidian", "http://o.go2yd.com/open-api/op1063/"))
                .addRequestDomain("weather", AdConfigUrls.getWeatherBaseUrl())
                .addRequestDomain("user", AdConfigUrls.getUserBaseUrl())
                .build();
    }
}
