package com.shuwen.network.bean;

/**
 * Stand-in for the in-house network library's response envelope, which is not served: whether the
 * call succeeded, its message and its payload, as the servers' JSON carries them.
 */
public class ResponseResult<T> {
    private boolean success;
    private String msg;
    private T data;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
