package com.control.matrix.wzone.service;

/**
 * The platform server's answer: a code (XApi.SUCCESS_CODE on success), a message and the data.
 */
public class BaseHttpResult<T> {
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
