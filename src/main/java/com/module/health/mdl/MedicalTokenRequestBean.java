/*
 * Request envelope with the same header and body layout as MedicalRecommendRequestBean, including
 * client, cmd, seq and token. Its payload carries an appid and app_secret pair instead of article
 * options. The name and fields line up with the LoginWithAppid call in MedicalConfigService, whose
 * reply type is MedicalTokenBean. All fields are public and set through plain setters, and nested
 * beans stay null until assigned.
 */
package com.module.health.mdl;

public class MedicalTokenRequestBean {

    public BodyBean body;
    public HeaderBean header;

    public BodyBean getBody() {
        return body;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean {

        public ClientBean client;
        public String cmd;
        /**
         * seq reads 0 until setSeq is called.
         */
        public int seq;
        /**
         * The body has its own token field, separate from the token that MedicalTokenBean's
         * payload returns. Nothing here links the two, and this field stays null unless set.
         */
        public String token;
        public PayloadBean payload;

        public ClientBean getClient() {
            return client;
        }

        public String getCmd() {
            return cmd;
        }

        public int getSeq() {
            return seq;
        }

        public String getToken() {
            return token;
        }

        public PayloadBean getPayload() {
            return payload;
        }

        public void setClient(ClientBean client) {
            this.client = client;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setPayload(PayloadBean payload) {
            this.payload = payload;
        }

        public static class ClientBean {

            public String clientIP;
            public String adtag;

            public String getClientIP() {
                return clientIP;
            }

            public String getAdtag() {
                return adtag;
            }

            public void setClientIP(String clientIP) {
                this.clientIP = clientIP;
            }

            public void setAdtag(String adtag) {
                this.adtag = adtag;
            }
        }

        /**
         * Holds the application identifier and its paired secret string as given. Neither value is
         * checked here for null or empty.
         */
        public static class PayloadBean {

            public String appid;
            public String app_secret;

            public String getAppid() {
                return appid;
            }

            public String getApp_secret() {
                return app_secret;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public void setApp_secret(String app_secret) {
                this.app_secret = app_secret;
            }
        }
    }

    public static class HeaderBean {

        public int flag;
        public String version;

        public int getFlag() {
            return flag;
        }

        public String getVersion() {
            return version;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
