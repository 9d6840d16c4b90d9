/*
 * Models a recommend request as a tree of nested public beans. A header carries flag and version,
 * and a body carries client details, a command name, a sequence number, a token and a payload. The
 * payload asks for a user's articles by count and ad tag, with an optional list of tag/type pairs.
 * Nothing here serializes or validates. Callers fill the tree through setters, and every nested
 * bean stays null until it is assigned. The header shape matches the one in MedicalResultBean.
 */
package com.module.health.mdl;

import java.util.List;

public class MedicalRecommendRequestBean {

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
         * seq is a primitive int, so a body built without setSeq carries 0 rather than being
         * absent.
         */
        public int seq;
        /**
         * token is a plain per-request string that nothing in this class fills or refreshes.
         * MedicalTokenBean's payload also holds a token string, but no code here copies one into
         * the other.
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

        /**
         * Client metadata for the request. Both fields are free strings with no format check, and
         * this adtag is separate from PayloadBean.ad_tag.
         */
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

        public static class PayloadBean {

            public String user_id;
            /**
             * article_cnt reads 0 when never set, and no bounds are enforced on it here.
             */
            public int article_cnt;
            public String ad_tag;
            /**
             * extra_info stays null until setExtra_info is called. The setter stores the caller's
             * list reference as is, so later changes to that list show up in this bean.
             */
            public List<ExtraInfoBean> extra_info;

            public String getUser_id() {
                return user_id;
            }

            public int getArticle_cnt() {
                return article_cnt;
            }

            public String getAd_tag() {
                return ad_tag;
            }

            public List<ExtraInfoBean> getExtra_info() {
                return extra_info;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setArticle_cnt(int article_cnt) {
                this.article_cnt = article_cnt;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public void setExtra_info(List<ExtraInfoBean> extra_info) {
                this.extra_info = extra_info;
            }

            /**
             * Each entry pairs a tag string with a type string, and neither is validated or
             * deduplicated.
             */
            public static class ExtraInfoBean {

                public String tag;
                public String type;

                public String getTag() {
                    return tag;
                }

                public String getType() {
                    return type;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }

    /**
     * flag is a primitive and reads 0 until setFlag is called, while version stays null until set.
     */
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
