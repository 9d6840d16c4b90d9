// Stand-in for the maker's "XN Plus" statistics SDK (an analytics service, not served by any registry):
// which server events would go to.
package com.data.plus.statistic.plus;

public enum XNPlusUploadMode {
    MODE_TEST, MODE_RELEASE
}
