// Stand-in for the upgrade library's latest-version answer
// (com.common.upgrade.bean.UpgradeResponseDataEntity, the maker's library, not served): the answer
// of UpgradeApi.fetchLastVersion. Nothing reads its fields, as the upgrade server can't be reached.
package com.common.upgrade.bean;

public class UpgradeResponseDataEntity {
}
