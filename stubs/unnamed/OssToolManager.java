// Stand-in for the maker's OSS tool library (its object-storage client; not served by any
// registry, and its storage server can't be reached here): keeps the settings it is started with.
package unnamed;

import android.app.Application;

public class OssToolManager {
    private static final OssToolManager INSTANCE = new OssToolManager();
    private Application application;
    private String appCode;
    private int env;

    public static OssToolManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appCode, int env) {
        this.application = application;
        this.appCode = appCode;
        this.env = env;
    }
}
