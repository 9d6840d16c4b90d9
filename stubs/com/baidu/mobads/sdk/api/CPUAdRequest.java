package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the request settings of Baidu's content SDK (an ad and content service that is not
 * served by the registries here and is not rebuilt): it keeps what the app sets.
 */
public class CPUAdRequest {
    public int downloadAppConfirmPolicy;
    public String customUserId;

    public static class Builder {
        public final CPUAdRequest request = new CPUAdRequest();

        public Builder setDownloadAppConfirmPolicy(int policy) {
            request.downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String id) {
            request.customUserId = id;
            return this;
        }

        public CPUAdRequest build() {
            return request;
        }
    }
}
