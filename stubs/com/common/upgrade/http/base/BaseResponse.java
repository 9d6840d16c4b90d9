// Stand-in for the upgrade library's answer envelope (com.common.upgrade.http.base.BaseResponse,
// the maker's library, not served) around the data T of an UpgradeApi call. Nothing reads it, as
// the upgrade server can't be reached.
package com.common.upgrade.http.base;

public class BaseResponse<T> {
}
