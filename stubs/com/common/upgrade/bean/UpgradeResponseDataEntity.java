// Stand-in for the upgrade library's latest-version answer
// (com.common.upgrade.bean.UpgradeResponseDataEntity, the maker's library, not served): the data of
// UpgradeApi.fetchLastVersion, the newer version the upgrade server offers (none: no data). It
// carries what the app shows of an upgrade, so it is the app's show-info with the library's name.
package com.common.upgrade.bean;

import com.service.upgrade.bean.UpgradeShowInfoEntity;

public class UpgradeResponseDataEntity extends UpgradeShowInfoEntity {
}
