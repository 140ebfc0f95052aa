/*
 * Every server reply is parsed into this class by the Gson converter, which fills the fields by
 * reflection; that is why there are no setters. T comes from the call's declared type.
 */
package com.chiyang.baselib.base;

/**
 * The server's answer: code 200 = done (BaseObserver's onSuccess), any other code = refused, with
 * message telling why (onFailure); data is the payload, absent on most refusals.
 */
public class BaseResponse<T> {
    public static final int OK = 200;
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
