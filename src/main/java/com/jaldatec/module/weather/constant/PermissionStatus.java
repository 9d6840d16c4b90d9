/*
 * Permission request outcomes, each carrying a short string name.
 */
package com.jaldatec.module.weather.constant;

public enum PermissionStatus {
    PermissionNone("None"),
    PermissionSuccess("Success"),
    PermissionFailure("Failure"),
    PermissionFailureWithAskNeverAgain("FailureWithAskNever");

    /**
     * The constructor sets this once per constant, e.g. PermissionFailureWithAskNeverAgain gets
     * FailureWithAskNever, and getName returns it.
     */
    public String mName = "";

    PermissionStatus(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
