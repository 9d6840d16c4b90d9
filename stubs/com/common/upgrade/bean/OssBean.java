// Stand-in for the upgrade library's storage token (com.common.upgrade.bean.OssBean, the maker's
// library, not served): the answer of UpgradeApi.fetchOssToken. Nothing reads its fields, as the
// upgrade server can't be reached.
package com.common.upgrade.bean;

public class OssBean {
}
