/*
 * Holds a server reply as a code, a message, a typed payload and a timestamp, and isSuccess
 * compares the code with SUCCESS_CODE.
 */
package unnamed;

import java.io.Serializable;

public class ResultWrapper<T> implements Serializable {

    public static final int SUCCESS_CODE = 0;

    /**
     * The int defaults to 0, so a wrapper whose code was never set counts as a success.
     */
    public int code;
    public String msg;
    public T data;
    public long timestamp;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // The label reads BaseResponse rather than the class name.
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", timestamp=" + timestamp +
                '}';
    }
}
