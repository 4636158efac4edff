/*
 * Unchecked exception pairing a server error code with a message. BaseObserver calls
 * isTokenOverdue to separate an expired token from other failures.
 */
package com.norbevan.baselib.http;

public class ApiException extends RuntimeException {

    //Token过期
    private static final String CODE_OVERDUE = "7";

    private String mErrorCode;

    public ApiException(String mErrorCode, String msg) {
        super(msg);
        this.mErrorCode = mErrorCode;
    }

    public String getmErrorCode() {
        return mErrorCode;
    }


    /**
     * Token 过期
     */
    public boolean isTokenOverdue() {
        return CODE_OVERDUE.equals(mErrorCode);
    }
}
