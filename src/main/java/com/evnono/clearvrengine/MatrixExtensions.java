/*
 * Static math on column-major arrays of 16 floats: one helper writes a perspective projection and
 * the other applies an affine transform to a point.
 */
package com.evnono.clearvrengine;

import com.evnono.clearvrcorewrapper.Vector3;

/**
 * Matrix helpers missing from android.opengl.Matrix. Matrices are column-major float[16].
 */
class MatrixExtensions {
    private MatrixExtensions() {
    }

    /**
     * Writes a perspective projection into m at offset: like Matrix.perspectiveM, with the vertical field of view
     * in degrees.
     */
    static void perspectiveMModified(float[] m, int offset, float fovyInDegrees, float aspect, float zNear, float zFar) {
        // f is the cotangent of half the vertical angle; for 90 degrees, tan(45°) = 1, so f = 1.
        float f = 1.0f / (float) Math.tan(Math.toRadians(fovyInDegrees) / 2.0);
        // This is negative when zNear < zFar, which lets the entries below map the near plane to
        // -1 and the far plane to +1 in normalized depth.
        float rangeReciprocal = 1.0f / (zNear - zFar);
        // All 16 entries are cleared first because only five are written below.
        for (int i = 0; i < 16; i++) {
            m[offset + i] = 0.0f;
        }
        m[offset] = f / aspect;
        m[offset + 5] = f;
        m[offset + 10] = (zFar + zNear) * rangeReciprocal;
        // Copies -z into w, which makes the later divide perspective.
        m[offset + 11] = -1.0f;
        m[offset + 14] = 2.0f * zFar * zNear * rangeReciprocal;
    }

    /** Transforms a point by the upper 3x4 part of the matrix (rotation, scale and translation, no projection). */
    static Vector3 multiplyPoint3x4(float[] m, Vector3 p) {
        // In column-major order, the entry at row r and column c is m[c*4 + r]. Row 3 is ignored,
        // so w is taken as 1.
        return new Vector3(
                m[0] * p.x + m[4] * p.y + m[8] * p.z + m[12],
                m[1] * p.x + m[5] * p.y + m[9] * p.z + m[13],
                m[2] * p.x + m[6] * p.y + m[10] * p.z + m[14]);
    }
}
