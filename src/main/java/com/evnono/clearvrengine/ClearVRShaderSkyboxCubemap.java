/*
 * Draws a cube-map skybox. Each vertex position, normalized, is also the lookup direction, and the
 * fragment shader samples s_MainTex along it. It uses render queue 1000, lower than the 2000 the
 * other shaders here use.
 */
package com.evnono.clearvrengine;

import android.opengl.GLES20;

class ClearVRShaderSkyboxCubemap extends ClearVRShaderBase {
    private static final String TAG = "ClearVRShaderSkyboxCubemap";

    /**
     * The real names are joined in directly, so ApplyMacros finds nothing to replace. The sources
     * have no newlines, which getShaderSourceCodeAsString makes up for by breaking lines after
     * each semicolon.
     */
    private static final String vertexShaderCode =
            "uniform mat4 " + MVP_MATRIX_UNIFORM_KEYWORD + ";" +
            "attribute vec3 " + POSITION_ATTRIBUTE_KEYWORD + ";" +
            "varying mediump vec3 uvs;" +
            "void main() {" +
            "   uvs = normalize(" + POSITION_ATTRIBUTE_KEYWORD + ".xyz);" +
            "  gl_Position = " + MVP_MATRIX_UNIFORM_KEYWORD + " * vec4(" + POSITION_ATTRIBUTE_KEYWORD + ", 1.0);" +
            "   gl_Position = gl_Position.xyzw;" +
            "}";

    private static final String fragmentShaderCode =
            "precision highp float;" +
            "uniform vec4 " + COLOR_UNIFORM_KEYWORD + ";" +
            "uniform samplerCube " + MAIN_TEX_SAMPLER_KEYWORD + ";" +
            "varying mediump vec3 uvs;" +
            "void main() {" +
            "   gl_FragColor = textureCube(" + MAIN_TEX_SAMPLER_KEYWORD + ", uvs);" +
            "}";

    public ClearVRShaderSkyboxCubemap() {
        this("");
    }

    public ClearVRShaderSkyboxCubemap(String name) {
        super(vertexShaderCode, fragmentShaderCode, 1000, name);
    }

    @Override
    public void draw(ClearVRMesh mesh, float[] mvpMatrix, int renderIndex) {

        // getVertexCount counts floats (the base uploads it at 4 bytes each), so dividing by 3
        // gives vertices: 108 floats make 36 vertices, or 12 triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mesh.getVertexCount()/3);

    }
}
