/*
 * Holds a generic payload beside a numeric status code and message. Callers check the code with
 * the two predicates below before trusting data.
 */
package com.comm.common_sdk.base.response;

import java.io.Serializable;

/**
 * The server's response envelope: code 0 is success, 1004 an expired login token.
 */
public class BaseResponse<T> implements Serializable {
    public static final int SUCCESS_CODE = 0;
    public static final int TOKEN_INVALID_CODE = 1004;

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Any code other than 0, including 1004, makes this false.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public boolean isTokenInvalid() {
        return code == TOKEN_INVALID_CODE;
    }
}
