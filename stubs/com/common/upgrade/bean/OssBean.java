// Stand-in for the upgrade library's storage token (com.common.upgrade.bean.OssBean, the maker's
// library, not served): the answer of UpgradeApi.fetchOssToken, which UpgradeManager.uploadImages
// uploads with: the token, the bucket and the storage server's endpoint.
package com.common.upgrade.bean;

public class OssBean {
    public String securityToken;
    public String bucketName;
    public String endpoint;
}
