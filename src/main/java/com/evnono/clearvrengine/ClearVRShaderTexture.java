package com.evnono.clearvrengine;

import android.opengl.GLES20;

/**
 * The ClearVRShaderTexture class is a helper class that implements the draw method for GL.
 * It is used by ClearVRShaderSprite.
 */
public class ClearVRShaderTexture extends ClearVRShaderBase {

    public ClearVRShaderTexture(){
        this("");
    }

    /**
     * Both sprite and texture shaders share these sources, and 3000 is passed exactly as the
     * spinner passes it.
     */
    public ClearVRShaderTexture(String nameOverride) {
        super(vertexShaderCode, fragmentShaderCode, 3000, nameOverride);
    }

    /**
     * This shader is used for most UI elements in a scene. Tint the
     * texture with the u_Color variable, and define which texture to
     * use with the s_MainTex property.
     */
    @SuppressWarnings({"SpellCheckingInspection", "UnnecessarySemicolon"})
    private static final String vertexShaderCode =
            "uniform mat4 u_MVPMatrix;" +
                    "attribute vec4 a_Position;" +
                    "attribute vec2 a_uvs;" +
                    "varying vec2 uvsOut;" +
                    "void main() {" +
                    // The matrix must be included as a modifier of gl_Position.
                    // Note that the u_MVPMatrix factor *must be first* in order
                    // for the matrix multiplication product to be correct.
                    "  gl_Position = u_MVPMatrix * a_Position;" +
                    "  uvsOut = a_uvs;" +
                    "}";

    @SuppressWarnings({"SpellCheckingInspection", "UnnecessarySemicolon"})
    private static final String fragmentShaderCode =
            "precision mediump float;" +
                    "uniform sampler2D s_MainTex;" +
                    "uniform vec4 u_Color;" +
                    "varying vec2 uvsOut;" +
                    "void main() {" +
                    "   gl_FragColor = texture2D(s_MainTex, uvsOut) * u_Color;" +
                    "}";

    /**
     * Only the draw call happens here. The MVP matrix and modelIndex are ignored, so setting
     * uniforms and binding the texture and buffers must be done before this is called.
     */
    @Override
    public void draw(ClearVRMesh mesh, float[] mvpMatrix, int modelIndex) {
            // Draw the triangles with Elements
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, mesh.getIndexCount(), GLES20.GL_UNSIGNED_SHORT, 0);
    }

}
