/*
 * Draws indexed triangles in a flat color whose red channel moves a small step on each draw call,
 * using a minimal GLSL 100 vertex and fragment shader pair.
 */
package com.evnono.clearvrengine;

import android.opengl.GLES20;

import java.util.Random;

public class ClearVRShaderSimpleColor extends ClearVRShaderBase {
    private static final String TAG = "ClearVRShaderSimpleColor";

    // The keyword placeholders are replaced by ApplyMacros
    private static final String vertexShaderCode =
            "#version 100\n" +
                    "\n" +
                    "uniform mat4 MVP_MATRIX_UNIFORM_KEYWORD;\n" +
                    "attribute vec4 POSITION_ATTRIBUTE_KEYWORD;\n" +
                    "void main() {\n" +
                    "  gl_Position = MVP_MATRIX_UNIFORM_KEYWORD * POSITION_ATTRIBUTE_KEYWORD;\n" +
                    "}";

    private static final String fragmentShaderCode = "" +
            "#version 100\n" +
            "\n" +
            "precision mediump float;\n" +
            "uniform vec4 COLOR_UNIFORM_KEYWORD;\n" +
            "void main() {\n" +
            "   gl_FragColor = COLOR_UNIFORM_KEYWORD;\n" +
            "}";

    /**
     * Green and blue are random for each instance. After maybeSetMainColor the base class holds
     * this same array, since it keeps the reference.
     */
    private float[] color = new float[]{
            new Random().nextFloat(),
            new Random().nextFloat(),
            new Random().nextFloat(),
            1f};
    private float STEP = 0.05f;

    public ClearVRShaderSimpleColor() {
        this("");
    }

    public ClearVRShaderSimpleColor(String name) {
        super(vertexShaderCode, fragmentShaderCode, 2000, name);
    }

    @Override
    public void draw(ClearVRMesh mesh, float[] mvpMatrix, int renderIndex) {

        // Cycle the red channel back and forth between 0 and 1
        this.color[0] = this.color[0] + STEP;
        // Red can overshoot before the sign flips: at 0.98 one step gives 1.03, STEP becomes
        // -0.05, and the next draw brings it back to 0.98.
        if(this.color[0] > 1 || this.color[0] < 0){
            this.STEP = -this.STEP;
        }

        // The base uploads the color in initDraw, so this change reaches the GPU on the next
        // beginDraw.
        maybeSetMainColor(color);

        // Offset 0 reads from the index buffer recorded in the bound VAO. GL_UNSIGNED_SHORT
        // matches the 2-byte indices the base class uploads.
        GLES20.glDrawElements(
                GLES20.GL_TRIANGLES,
                mesh.getIndexCount(),
                GLES20.GL_UNSIGNED_SHORT,
                0);

    }
}
