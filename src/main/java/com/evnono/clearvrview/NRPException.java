package com.evnono.clearvrview;

import com.evnono.clearvrenums.EvnonoErrorCode;

/**
 * Carries a EvnonoErrorCode enum rather than the raw int used by the GL and EGL exceptions.
 */
public class NRPException extends Exception {
    private EvnonoErrorCode code;
    private String message;

    public NRPException(String message, EvnonoErrorCode evnonoErrorCode) {
        this.message = message;
        this.code = evnonoErrorCode;
    }

    public EvnonoErrorCode getErrorCode() {
        return this.code;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "NRPException{code=" + this.code + ", message='" + this.message + "'}";
    }
}
