/*
 * Typed form of the reply that MedicalConfigService.getMedicalTokenApi emits. It has the same
 * header and status-bearing body as MedicalResultBean. Only the payload differs, holding a token
 * string and an expires_in number instead of a list. The class stores whatever is set and does no
 * expiry arithmetic, so any caching or refresh timing belongs to the code that reads expires_in.
 */
package com.module.health.mdl;

public class MedicalTokenBean {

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
         * retcode and bizcode read 0 when never set, so a default-constructed reply looks the same
         * as one that carries explicit zeros.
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
             * token is returned exactly as stored, and a null or empty value is not rejected here.
             */
            public String token;
            /**
             * expires_in is an int with no unit recorded in this class, and it reads 0 when never
             * set.
             */
            public int expires_in;

            public String getToken() {
                return token;
            }

            public int getExpires_in() {
                return expires_in;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setExpires_in(int expires_in) {
                this.expires_in = expires_in;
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
