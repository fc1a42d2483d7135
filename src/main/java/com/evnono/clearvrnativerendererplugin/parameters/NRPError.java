/*
 * Pairs an integer error code with its message; both are fixed at construction, and toString
 * prints them together.
 */
package com.evnono.clearvrnativerendererplugin.parameters;

/**
 * An error returned by the native renderer plugin: an EvnonoErrorCode value and its message.
 */
public class NRPError {
    private final int errorCode;
    private final String errorMessage;

    /**
     * Neither argument is checked, so a null message is kept and printed as "null".
     */
    public NRPError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "NRPError - code: " + errorCode + ", message: " + errorMessage;
    }
}
