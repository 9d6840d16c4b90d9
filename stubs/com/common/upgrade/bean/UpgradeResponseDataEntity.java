// Stand-in for the upgrade library's latest-version answer
// (com.common.upgrade.bean.UpgradeResponseDataEntity, the maker's library, not served): the data of
// UpgradeApi.fetchLastVersion, the newer version the upgrade server offers (none: no data).
package com.common.upgrade.bean;

public class UpgradeResponseDataEntity {
    public String versionName;
    public int versionCode;
    public String title;
    public String content;
    public String downloadUrl;
    public long fileSize;
    public boolean isForce;
}
