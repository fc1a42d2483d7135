/*
 * Draws a ring-shaped progress spinner on a quad. The constructor looks up the uniform locations
 * once. Each draw works out the time since the previous draw call and advances a shared rotation
 * offset from it. It then uploads the offset and the ring thickness and issues the indexed draw.
 * _lastDrawTime and _currentRotationOffset carry state from one draw to the next.
 */
package com.evnono.clearvrengine;

import android.opengl.GLES20;

/**
 * This shader can be used to display a progress spinner on a quad.
 * Use {@link ClearVRShaderSpinner#setRotationFrequency(float)} to change the rotational speed of the spinner.
 */
public class ClearVRShaderSpinner extends ClearVRShaderBase {

    /**
     * Passes the quad's UV xy through to the fragment stage along with the projected position.
     */
    @SuppressWarnings("SpellCheckingInspection")
    private static final String vertexShaderCode =
            "#version 100\n" +
            "\n" +
            "uniform mat4 MVP_MATRIX_UNIFORM_KEYWORD;\n" +
            "attribute vec4 POSITION_ATTRIBUTE_KEYWORD;\n" +
            "attribute vec2 UVS_ATTRIBUTE_KEYWORD;\n" +
            "varying vec2 uvsOut;\n" +
            "void main() {\n" +
            "  gl_Position = MVP_MATRIX_UNIFORM_KEYWORD * POSITION_ATTRIBUTE_KEYWORD;\n" +
            "uvsOut = UVS_ATTRIBUTE_KEYWORD.xy;\n" +
            "}";

    /**
     * Centers the UVs so the quad spans -0.5..0.5, then masks a ring between radius 0.5-thickness
     * and 0.5 (thickness 0.1 gives 0.4..0.5). It rotates the UVs by the offset and turns the angle
     * into a ramp of about -0.05..0.95, and a disc of radius thickness/2 brightens the head of the
     * ramp. All four channels, alpha included, are scaled by ramp times ring before the color is
     * applied.
     */
    @SuppressWarnings({"SpellCheckingInspection", "UnnecessarySemicolon"})
    private static final String fragmentShaderCode =
            "#version 100\n" +
            "\n" +
            "precision mediump float;\n" +
            "uniform vec4 COLOR_UNIFORM_KEYWORD;\n" +
            "uniform float u_currentRotationOffset;\n" +
            "uniform float u_thickness;\n" +
            "varying vec2 uvsOut;\n" +
            "#define ONE_OVER_TWO_PI 0.159154943\n" +
            "#define RADIUS 0.5\n" +
            "float circle(vec2 uv, vec2 pos, float rad) {\n" +
            "  return 1.0 - smoothstep(rad,rad+0.005,length(uv-pos));\n" +
            "}\n" +
            "float ring(vec2 uv, vec2 pos, float innerRad, float outerRad) {\n" +
            "    float thickness = outerRad - innerRad;\n" +
            "    return (1.0 - smoothstep(outerRad-thickness*0.01,outerRad,length(uv-pos))) * smoothstep(innerRad,innerRad+thickness*0.01,length(uv-pos));\n" +
            "}\n" +
            "void main() {\n" +
            "   vec2 uv = uvsOut - vec2(0.5, 0.5);\n" +
            "   float geo = ring(uv,vec2(0.0),RADIUS-u_thickness,RADIUS);\n" +
            "   float rot = -u_currentRotationOffset;\n" +
            "   // we rotate the coordinates\n" +
            "   uv *= mat2(cos(rot), sin(rot), -sin(rot), cos(rot));\n" +
            "   float a = atan(uv.x,uv.y) * ONE_OVER_TWO_PI + 0.45;\n" +
            "   a = max(a,circle(uv,vec2(0.0,-RADIUS+u_thickness/2.0),u_thickness/2.0));\n" +
            "   gl_FragColor = vec4(a*geo)*COLOR_UNIFORM_KEYWORD;\n" +
            "}";

    /**
     * Stays 0 when the program handle is not positive, and draw then skips the upload.
     */
    private final int _angularOffsetHandler;
    /**
     * 2π × 1.5 ≈ 9.42 rad/s.
     */
    private float _angularSpeed = 2 * (float) Math.PI * (1.5f); // angular velocity in radians
    /**
     * Wrapped modulo 2π on each advance.
     */
    private float _currentRotationOffset = 0; // The current rotation offset in radians
    /**
     * Ring width in centered UV units, so 0.5 would fill the disc.
     */
    private float _thickness = 0.1f; // 0 to 1
    /**
     * Zero means no draw has run yet, so the first draw sees zero elapsed time.
     */
    private long _lastDrawTime = 0;
    private final int _thicknessHandler;

    /**
     * Instantiates a new Clear VR Shader Spinner.
     * @param name The name to use for the shader instance.
     */
    public ClearVRShaderSpinner(String name) {
        super(vertexShaderCode, fragmentShaderCode, 3000, name);
        // The same positive-handle check guards the uniform upload in draw.
        if(this.maybeGetProgramHandle() > 0) {
            _angularOffsetHandler = this.getUniformLocation("u_currentRotationOffset");
            _thicknessHandler = this.getUniformLocation("u_thickness");
        } else {
            _angularOffsetHandler = 0;
            _thicknessHandler = 0;
        }
    }

    /**
     * Opaque white, passed on through maybeSetMainColor on every draw.
     */
    private float[] color = new float[]{0xff / 255.0f, 0xff / 255.0f, 0xff / 255.0f, 0xff / 255.0f}; //RGBA ( 0.0f - 1.0f)

    /**
     * Sets the rotational frequency of the progress spinner. Default value: 1.5 Hz (1.5 cycles per second).
     * @param frequencyHz The desired frequency in Hz
     */
    public void setRotationFrequency(float frequencyHz){
        // Hz to rad/s, for example 0.5 Hz gives π rad/s; the new speed applies from the next
        // advance.
        _angularSpeed = 2 * (float) Math.PI * (frequencyHz);
    }

    @Override
    public void draw(ClearVRMesh mesh, float[] mvpMatrix, int modelIndex) {

        long currentTime = System.nanoTime();
        if(_lastDrawTime == 0){
            _lastDrawTime = currentTime;
        }
        long elapsedTimeNS = currentTime - _lastDrawTime;
        float elapsedTimeS = (float)elapsedTimeNS / 1000_000_000.0f;
        _lastDrawTime = currentTime;

        // Only index 0 advances, yet _lastDrawTime moves on every call. Example: at 1.5 Hz with a
        // 16 ms gap, 0.016 × 9.42 ≈ 0.151 rad is added.
        if(modelIndex == 0) {
            _currentRotationOffset = (elapsedTimeS * _angularSpeed + _currentRotationOffset) % (2.0f * (float) Math.PI);
        }

        this.maybeSetMainColor(color);


        if(this.maybeGetProgramHandle() > 0) {
            GLES20.glUniform1f(_angularOffsetHandler, _currentRotationOffset);
            GLES20.glUniform1f(_thicknessHandler, _thickness);
            // Draws 16-bit indices from offset 0 of the bound element buffer.
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, mesh.getIndexCount(), GLES20.GL_UNSIGNED_SHORT, 0);
        }
    }

}
