/*
 * Process-wide holder of an Application and an optional RegularBean that supplies theme colors,
 * permission texts and resources. setApplication must be called before any getter that resolves
 * resources. Each color getter uses the bean's color resource id when a bean is set and the id is
 * nonzero, and otherwise the regular_theme_color resource. The setters return the instance so
 * calls can be chained.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.comm.regular.bean.RegularBean;
import com.pelvivel.jk.weabxzl.R;

public class RegularTheme {
    public RegularBean regularBean = null;
    public Application application = null;


    /**
     * The holder class is initialized on the first getInstance, so the JVM's class-initialization
     * rules create the singleton lazily and only once.
     */
    public static class InstanceHolder {
        public static RegularTheme INSTANCE = new RegularTheme();
    }

    public static RegularTheme getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static cache of the application label; null or empty text makes getAppName load it again.
     */
    public static String cachedAppName;

    public String getAppName() {

        if (!TextUtils.isEmpty(cachedAppName)) {
            return cachedAppName;
        }
        cachedAppName = loadAppName();
        return cachedAppName;

    }

    public Application getApplication() {
        return application;
    }

    /**
     * Looks up this package's ApplicationInfo and returns the label that the package manager
     * reports for it.
     */
    public String loadAppName() {
        PackageManager pm = null;
        ApplicationInfo info = null;
        try {
            pm = application.getApplicationContext().getPackageManager();
            info = pm.getApplicationInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (String) pm.getApplicationLabel(info);
    }

    public float getDimension(int id) {
        return application.getResources().getDimension(id);
    }

    public int getDisableColor() {
        if (regularBean == null) {
            // Zero means no color resource was given, so the default theme color is used; for
            // example, disableColor 0 and a null bean both give regular_theme_color.
            return ContextCompat.getColor(application, R.color.regular_theme_color);
        }
        if (regularBean.disableColor == 0) {
            return ContextCompat.getColor(application, R.color.regular_theme_color);
        }
        return ContextCompat.getColor(application, regularBean.disableColor);
    }

    public int getHighLightColor() {
        if (regularBean == null) {
            return ContextCompat.getColor(application, R.color.regular_theme_color);
        }
        if (regularBean.highLightColor == 0) {
            return ContextCompat.getColor(application, R.color.regular_theme_color);
        }
        return ContextCompat.getColor(application, regularBean.highLightColor);
    }

    public int getNormalColor() {
        if (regularBean == null) {
            return ContextCompat.getColor(application, R.color.regular_theme_color);
        }
        if (regularBean.normalColor == 0) {
            return ContextCompat.getColor(application, R.color.regular_theme_color);
        }
        return ContextCompat.getColor(application, regularBean.normalColor);
    }

    public String getPermissionInfo() {
        // Without a bean, the permission texts are empty strings rather than null.
        if (regularBean == null) {
            return "";
        }
        return regularBean.permissionInfo;
    }

    public String getPermissionName() {
        if (regularBean == null) {
            return "";
        }
        return regularBean.permissionName;
    }

    public String getPermissionShort() {
        if (regularBean == null) {
            return "";
        }
        return regularBean.permissionShort;
    }

    public int getPressColor() {
        if (regularBean == null) {
            return ContextCompat.getColor(application, R.color.regular_theme_color);
        }
        if (regularBean.pressColor == 0) {
            return ContextCompat.getColor(application, R.color.regular_theme_color);
        }
        return ContextCompat.getColor(application, regularBean.pressColor);
    }

    public RegularBean getRegularBean() {
        return regularBean;
    }

    public String getString(int id) {
        // Resolves through the stored Application, so it needs setApplication to have run first.
        return application.getResources().getString(id);
    }

    public int getThemeColor() {
        if (regularBean == null) {
            return ContextCompat.getColor(application, R.color.regular_theme_color);
        }
        if (regularBean.themeColor == 0) {
            return ContextCompat.getColor(application, R.color.regular_theme_color);
        }
        return ContextCompat.getColor(application, regularBean.themeColor);
    }

    /**
     * Returns this so the call can be chained with setRegularBean.
     */
    public RegularTheme setApplication(Application application) {
        this.application = application;
        return this;
    }

    public RegularTheme setRegularBean(RegularBean regularBean) {
        this.regularBean = regularBean;
        return this;
    }
}
