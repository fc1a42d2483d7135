/*
 * Exception for EGL failures whose message embeds the error code in hex and decimal together with
 * GLUtils' name for it, and which can be turned into a player error or warning event.
 */
package com.evnono.clearvrview;

import android.opengl.GLUtils;

import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrplayer.PlayerErrorEvent;
import com.evnono.clearvrplayer.PlayerEvent;
import com.evnono.clearvrplayer.PlayerWarningEvent;

public class EGLException extends Exception {
    private String message;
    private int code;

    public EGLException(String message, int errorCode) {
        this.code = errorCode;
        // For example, code 12291 gives "msg. EGL error: 0x3003 (12291, ...)." because toHexString
        // prints lowercase hex with no padding.
        this.message = String.format("%s. EGL error: 0x%s (%d, '%s').", new Object[]{message, Integer.toHexString(this.code), Integer.valueOf(this.code), GLUtils.getEGLErrorString(this.code)});
    }

    public EGLException(String message) {
        this.message = message;
        this.code = EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.getValue();
    }

    /**
     * Event codes are always the generic fatal or warning values, never the stored code.
     */
    public PlayerEvent getAsPlayerEvent(boolean isFatal) {
        if (isFatal) {
            return new PlayerErrorEvent(this.message, EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.getValue());
        }
        return new PlayerWarningEvent(this.message, EvnonoErrorCode.SDK_GENERIC_WARNING.getValue());
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        return this.message;
    }

    public int getValue() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.message;
    }
}
