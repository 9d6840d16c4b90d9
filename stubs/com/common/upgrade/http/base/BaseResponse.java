// Stand-in for the upgrade library's answer envelope (com.common.upgrade.http.base.BaseResponse,
// the maker's library, not served) around the data T of an UpgradeApi call: code 0 is success.
package com.common.upgrade.http.base;

public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }
}
