package com.norbevan.baselib.entity.base;

/**
 * 服务器返回的统一格式
 * {"code":"0","message":"...","success":true,"data":...}; code "0" means success.
 */
public class BaseResponse<T> {

    private String code;
    private String message;
    private T data;
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * Decided by the code, not by the "success" field.
     */
    public boolean isSuccess() {
        // A null or other code gives false even when success is true; "200" counts as failure.
        return "0".equals(code);
    }
}
