/*
 * A shared envelope for API replies: result code, error description, message, source, server time
 * and a typed result object T.
 */
package com.zalnono.f1.net.model;

import com.zalnono.f1.interactors.network.ExcludingStringResultObj;

public abstract class BaseResponse<T extends ExcludingStringResultObj> {
    private static final String SUCCESS = "OK";

    private String resultCode;
    private String errorDescription;
    private String message;
    private String source;
    private long systemTime;
    private T resultObj;

    /**
     * Success means resultCode equals "OK" ignoring case, so "ok" also counts. A missing code
     * gives false, because equalsIgnoreCase(null) returns false.
     */
    public boolean isSuccessful() {
        return SUCCESS.equalsIgnoreCase(resultCode);
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getMessage() {
        return message;
    }

    public String getResultCode() {
        return resultCode;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public T getResult() {
        return resultObj;
    }

    public void setResultObj(T resultObj) {
        this.resultObj = resultObj;
    }

    public String getSource() {
        return source;
    }
}
