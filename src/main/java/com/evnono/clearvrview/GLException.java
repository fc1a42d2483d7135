/*
 * Exception for GL failures that formats a GL error code into its message and can turn itself into
 * a fatal ClearVRMessage or a PlayerErrorEvent.
 */
package com.evnono.clearvrview;

import android.opengl.GLES10;
import android.opengl.GLES20;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.StringConcat3;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrplayer.PlayerErrorEvent;

public class GLException extends Exception {
    private String message;
    private int code;

    /**
     * Maps the standard GL error constants to their names and returns null for any other code, so
     * the caller can leave the name out.
     */
    private static String getGLErrorString(int errorCode) {
        if (errorCode == GLES20.GL_NO_ERROR) {
            return "GL_NO_ERROR";
        }
        if (errorCode == GLES20.GL_INVALID_ENUM) {
            return "GL_INVALID_ENUM";
        }
        if (errorCode == GLES20.GL_INVALID_VALUE) {
            return "GL_INVALID_VALUE";
        }
        if (errorCode == GLES20.GL_INVALID_OPERATION) {
            return "GL_INVALID_OPERATION";
        }
        if (errorCode == GLES10.GL_STACK_OVERFLOW) {
            return "GL_STACK_OVERFLOW";
        }
        if (errorCode == GLES10.GL_STACK_UNDERFLOW) {
            return "GL_STACK_UNDERFLOW";
        }
        // Any code not matched above ends here as null; only GL_OUT_OF_MEMORY passes this test.
        if (errorCode != GLES20.GL_OUT_OF_MEMORY) {
            return null;
        }
        return "GL_OUT_OF_MEMORY";
    }

    public GLException(String message) {
        this.message = message;
        this.code = EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.getValue();
    }

    public GLException(String message, int errorCode) {
        this.code = errorCode;
        String gLErrorString = getGLErrorString(errorCode);
        // For example, code 1280 gives "msg. GL error: 0x500 (1280, 'GL_INVALID_ENUM')." while an
        // unknown code 7 gives "msg. GL error: 0x7 (7)." with no name part.
        this.message = String.format("%s. GL error: 0x%s (%d%s).", new Object[]{message, Integer.toHexString(this.code), Integer.valueOf(this.code), gLErrorString != null ? StringConcat3.concat(", '", gLErrorString, "'") : ""});
    }

    public ClearVRMessage getClearVRMessage() {
        // Always fatal with the generic fatal code, whatever the stored code is.
        return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR, this.message, false);
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        return this.message;
    }

    public PlayerErrorEvent getPlayerErrorEvent() {
        // Unlike getClearVRMessage, this carries the stored code, which is the raw GL code when
        // the two-argument constructor was used.
        return new PlayerErrorEvent(getMessage(), getValue());
    }

    public int getValue() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.message;
    }
}
