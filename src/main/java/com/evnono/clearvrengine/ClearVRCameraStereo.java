/*
 * Keeps separate view, projection and projection-view matrices for a left and a right eye, and
 * splits the camera canvas into two side-by-side halves. updatePVMatrix runs the parent update
 * first, then for each eye builds view = eye × head, stores its inverse and builds PV = projection
 * × view. The getters hand back these field arrays directly, so callers see whatever the last
 * update wrote. Index 0 selects the left eye; any other index below getNbEye() selects the right
 * one.
 */
package com.evnono.clearvrengine;

import android.opengl.Matrix;

import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

public class ClearVRCameraStereo extends ClearVRCamera {
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRCameraStereo", this.hashCode(), LogComponent.SDK, null);

    // left eye matrices
    private final float[] leftViewMatrix = new float[16];
    /**
     * Per-eye offset that updatePVMatrix multiplies onto the head matrix; it starts as identity,
     * so until it is changed the eye's view matrix equals the head matrix.
     */
    private final float[] leftEyeMatrix = new float[16];
    /**
     * Package-private so other classes in this package can read it directly; the constructor does
     * not set it, and only updatePVMatrix fills it.
     */
    final float[] inverseLeftViewMatrix = new float[16];
    private final float[] leftProjectionMatrix = new float[16];
    private final float[] leftPVMatrix = new float[16];

    // right eye matrices
    private final float[] rightViewMatrix = new float[16];
    private final float[] rightEyeMatrix = new float[16];
    final float[] inverseRightViewMatrix = new float[16];
    private final float[] rightProjectionMatrix = new float[16];
    private final float[] rightPVMatrix = new float[16];

    /**
     * Sets every matrix except the two inverse view matrices to identity.
     */
    public ClearVRCameraStereo(String inLabel) {
        super(inLabel);

        Matrix.setIdentityM(leftEyeMatrix, 0);
        Matrix.setIdentityM(rightEyeMatrix, 0);

        Matrix.setIdentityM(leftProjectionMatrix, 0);
        Matrix.setIdentityM(rightProjectionMatrix, 0);

        Matrix.setIdentityM(leftViewMatrix, 0);
        Matrix.setIdentityM(rightViewMatrix, 0);

        Matrix.setIdentityM(leftPVMatrix, 0);
        Matrix.setIdentityM(rightPVMatrix, 0);
    }

    @Override
    public RectInt getCanvasPerEye(int eyeIndex) {
        RectInt canvasDimensions = this.getCanvasDimensions();

        // Eye 0 takes the left half and every other index takes the right half. For a 1920×1080
        // canvas, eye 0 gets x=0, width 960, and eye 1 gets x=960, width 960, both height 1080.
        // With an odd width such as 1921, integer division gives each half 960 pixels.
        return new RectInt(
                eyeIndex == 0 ? 0 : canvasDimensions.getWidth() / 2,
                0,
                canvasDimensions.getWidth() / 2,
                canvasDimensions.getHeight());
    }

    @Override
    public float[] getEyeMatrix(int eyeIndex) {
        try {
            // Only indices of 2 or more are rejected; a negative index passes this check and gets
            // the right eye's matrix.
            if (eyeIndex >= getNbEye()) {
                throw new Exception("cannot return the view matrix corresponding to this eyeIndex");
            }

            return eyeIndex == 0 ? leftEyeMatrix : rightEyeMatrix;
        } catch (Throwable e) {
            // Rethrows the original exception unwrapped, even though this method declares no
            // checked exceptions.
            throw sneakyThrow(e);
        }
    }

    @Override
    public float[] getInverseViewMatrix(int eyeIndex) {
        try {
            if (eyeIndex >= getNbEye()) {
                throw new Exception("cannot return the invert view matrix corresponding to this eyeIndex");
            }

            return eyeIndex == 0 ? inverseLeftViewMatrix : inverseRightViewMatrix;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public float[] getPVMatrix(int eyeIndex) {
        try {
            if (eyeIndex >= getNbEye()) {
                throw new Exception("cannot return the PV matrix corresponding to this eyeIndex");
            }

            return eyeIndex == 0 ? leftPVMatrix : rightPVMatrix;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public float[] getProjectionMatrix(int eyeIndex) {
        try {
            if (eyeIndex >= getNbEye()) {
                throw new Exception("cannot return the projection matrix corresponding to this eyeIndex");
            }

            return eyeIndex == 0 ? leftProjectionMatrix : rightProjectionMatrix;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public float[] getViewMatrix(int eyeIndex) {
        try {
            if (eyeIndex >= getNbEye()) {
                throw new Exception("cannot return the view matrix corresponding to this eyeIndex");
            }

            return eyeIndex == 0 ? leftViewMatrix : rightViewMatrix;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void updatePVMatrix() {
        super.updatePVMatrix();

        try {
            // View = eye × head, so the head transform is applied to a point first and the eye
            // offset second. If getHeadMatrix throws, the exception is swallowed and both view
            // matrices keep their previous values.
            Matrix.multiplyMM(leftViewMatrix, 0, leftEyeMatrix, 0, getHeadMatrix(), 0);
            Matrix.multiplyMM(rightViewMatrix, 0, rightEyeMatrix, 0, getHeadMatrix(), 0);
        } catch (Exception ignored) {
        }

        Matrix.invertM(inverseLeftViewMatrix, 0, leftViewMatrix, 0);
        Matrix.invertM(inverseRightViewMatrix, 0, rightViewMatrix, 0);

        // PV = projection × view, so a vertex is transformed by the view matrix before the
        // projection.
        Matrix.multiplyMM(leftPVMatrix, 0, leftProjectionMatrix, 0, leftViewMatrix, 0);
        Matrix.multiplyMM(rightPVMatrix, 0, rightProjectionMatrix, 0, rightViewMatrix, 0);
    }

    @Override
    public int getNbEye() {
        return 2;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates without being
     * wrapped. Declaring a RuntimeException return type lets callers write "throw sneakyThrow(e)"
     * so the compiler accepts the method's exit.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
