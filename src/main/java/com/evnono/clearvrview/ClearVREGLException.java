/*
 * Exception for EGL failures that formats the numeric error code, its EGL description and a caller
 * tag into one message. The package-private constructor reads the current code with eglGetError,
 * while the public one takes the code from the caller. That message is then reused by getMessage,
 * toString, and the ClearVRMessage and PlayerErrorEvent this exception converts to.
 */
package com.evnono.clearvrview;

import android.opengl.EGL14;
import android.opengl.GLUtils;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrplayer.PlayerErrorEvent;

public class ClearVREGLException extends Exception {
    private int code;
    private String message;

    ClearVREGLException(String msg) {
        super();
        // eglGetError returns and clears the calling thread's last EGL error, so this must run on
        // the failing thread before any other EGL call.
        this.code = EGL14.eglGetError();
        // For example, code 12301 is printed as 0x300d (12301).
        this.message = String.format("GL error: 0x%s (%d), message: %s, tag: %s",
                Integer.toHexString(this.code),
                this.code,
                GLUtils.getEGLErrorString(this.code),
                msg);
    }

    public ClearVREGLException(String msg, int code) {
        super();
        this.code = code;
        this.message = String.format("GL error: 0x%s (%d), : %s, tag: %s",
                Integer.toHexString(this.code),
                this.code,
                GLUtils.getEGLErrorString(this.code),
                msg);
    }

    /**
     * Gets a new ClearVRMessage (use for custom logging, firing events, etc )
     *
     * @param clearVRMessageType   The type for the message to return
     * @return ClearVRMessage      The message
     */
    public ClearVRMessage getClearVRMessage(ClearVRMessageTypes clearVRMessageType) {
        return new ClearVRMessage(clearVRMessageType, EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR, this.message, false);
    }

    public PlayerErrorEvent getPlayerErrorEvent() {
        return new PlayerErrorEvent(this.getMessage(), this.getValue());
    }

    public int getValue() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return this.message;
    }
}
