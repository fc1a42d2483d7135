/*
 * Turns pending OpenGL ES errors into a GLException.
 */
package com.evnono.clearvrplayer;

import android.opengl.GLES20;
import android.opengl.GLU;

import com.evnono.clearvrview.GLException;

/**
 * OpenGL ES helpers.
 */
public class GLHelpers {
    private GLHelpers() {
    }

    /** Throws when GL reports an error, naming the operation. */
    public static void checkGlError(String op) throws GLException {
        int error;
        StringBuilder errors = null;
        // glGetError returns one error at a time, so the loop drains all of them and lists each as
        // hex code and text, comma separated, after "op: glError".
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            if (errors == null) {
                errors = new StringBuilder();
            } else {
                errors.append(", ");
            }
            errors.append(String.format("0x%x (%s)", error, GLU.gluErrorString(error)));
        }
        if (errors != null) {
            throw new GLException(op + ": glError " + errors);
        }
    }
}
