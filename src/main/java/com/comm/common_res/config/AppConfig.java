package com.comm.common_res.config;

/**
 * The app's state of the running process: whether the update check found a newer version.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private boolean hasNewVersion;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }
}
