/*
 * Compile-time constants for a release build: debug off, an application id, version code 1 and its
 * name, a build tag and a channel prefix.
 */
package unnamed;

public final class AppConfig5 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.comm.fortyfive";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TAG = "dfd27400";

    public static final String CHANNEL_PREFIX = "jike_";
}
