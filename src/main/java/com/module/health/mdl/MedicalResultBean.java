/*
 * Typed form of the reply that MedicalConfigService.getMedicalRecommendApi emits. A header carries
 * flag and version. A body reports cmd, seq, retcode, bizcode, message and traceid next to a
 * payload. The payload's recommend_data list holds MedicalRecommendDataBean items, and each item
 * chooses its own view type. No method here checks retcode or bizcode, so whoever reads the reply
 * sees the status codes and the payload together and decides between them.
 */
package com.module.health.mdl;

import java.util.List;

public class MedicalResultBean {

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

        public String cmd;
        public int seq;
        /**
         * retcode and bizcode are primitives, so a reply that never sets them reads 0, which
         * cannot be told apart from an explicit 0.
         */
        public int retcode;
        public int bizcode;
        public String message;
        public String traceid;
        public PayloadBean payload;

        public String getCmd() {
            return cmd;
        }

        public int getSeq() {
            return seq;
        }

        public int getRetcode() {
            return retcode;
        }

        public int getBizcode() {
            return bizcode;
        }

        public String getMessage() {
            return message;
        }

        public String getTraceid() {
            return traceid;
        }

        public PayloadBean getPayload() {
            return payload;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setRetcode(int retcode) {
            this.retcode = retcode;
        }

        public void setBizcode(int bizcode) {
            this.bizcode = bizcode;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTraceid(String traceid) {
            this.traceid = traceid;
        }

        public void setPayload(PayloadBean payload) {
            this.payload = payload;
        }

        public static class PayloadBean {

            /**
             * recommend_data is null until set. Code reading getRecommend_data therefore meets two
             * cases: a null list and an empty one.
             */
            public List<MedicalRecommendDataBean> recommend_data;

            public List<MedicalRecommendDataBean> getRecommend_data() {
                return recommend_data;
            }

            public void setRecommend_data(List<MedicalRecommendDataBean> recommend_data) {
                this.recommend_data = recommend_data;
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
