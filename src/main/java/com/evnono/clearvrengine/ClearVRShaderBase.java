/*
 * Compiles an optional vertex and fragment shader into a GL program, finds the attribute and
 * uniform locations named by the shared keyword scheme, and streams mesh data through one vertex
 * array object and four buffers. Subclasses supply the GLSL and implement draw. beginDraw uploads
 * a dirty mesh, sets the MVP matrix and color and binds the VAO that draw relies on, and endDraw
 * unbinds it all. A handle or location of -1 marks something absent, and setup and drawing check
 * for it. The GL calls need a current GL context, which the code expects on the render thread.
 */
package com.evnono.clearvrengine;

import android.opengl.GLES20;
import android.opengl.GLES30;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.GLHelpers;
import com.evnono.clearvrview.GLException;

import java.nio.IntBuffer;
import java.util.Arrays;

public abstract class ClearVRShaderBase extends ClearVRObject{
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRShaderBase",this.hashCode(), LogComponent.SDK);
    public static final String POSITION_ATTRIBUTE_KEYWORD = "a_Position";
    public static final String UVS_ATTRIBUTE_KEYWORD = "a_uvs";
    public static final String NORMALS_ATTRIBUTE_KEYWORD = "a_Normals";
    public static final String MVP_MATRIX_UNIFORM_KEYWORD = "u_MVPMatrix";
    public static final String COLOR_UNIFORM_KEYWORD = "u_Color";
    public static final String MAIN_TEX_SAMPLER_KEYWORD = "s_MainTex";
    /**
     * Slot indices into the two handle buffers. The VAO uses its own one-slot buffer, and the four
     * vertex buffer objects share the other in the order vertices, uvs, normals, indices.
     */
    private static final int VERTEX_ARRAY_OBJECT_HANDLE_INDEX = 0;
    private static final int VERTICES_BUFFER_OBJECT_HANDLE_INDEX = 0;
    private static final int UVS_BUFFER_OBJECT_HANDLE_INDEX = 1;
    private static final int NORMALS_BUFFER_OBJECT_HANDLE_INDEX = 2;
    private static final int INDICES_BUFFER_OBJECT_HANDLE_INDEX = 3;
    /**
     * These counts serve both as the attribute component count and, times 4 bytes per float, as
     * the stride, e.g. 3 coordinates give a 12-byte stride.
     */
    public static final int COORDS_PER_VERTEX = 3; // number of coordinates per vertex
    public static final int UVS_PER_VERTEX = 2; // number of uvs per vertex
    public static final int NORMALS_PER_VERTEX = 3; // number of normals per vertex
    private final int clearVRRenderQueue;
    private final int vertexShaderHandle;
    private final int fragmentShaderHandle;
    /**
     * Kept only for logging: a leading " \n", the vertex source, a blank line, then the fragment
     * source, all after macro substitution.
     */
    private final StringBuilder shaderSourceCode;
    private final boolean IS_VAO_SUPPORT_ENABLED = true;
    private final IntBuffer glVertexBufferObjects;
    private final IntBuffer glVertexArrayObject;
    private       int programHandle;
    /**
     * Always 4 floats in RGBA order; maybeSetMainColor rejects any other length.
     */
    private       float[] color = new float[]{1f,1f,1f,1f};
    private final int _uMVPHandle;
    private final int _positionHandle;
    private final int _colorHandle;
    private final int _uvsHandle;
    private final int _normalsHandle;
    private final int _mainTexHandle;

    public ClearVRShaderBase(String vertexShaderCode, String fragmentShaderCode, int clearVRRenderQueue) {
        this(vertexShaderCode, fragmentShaderCode, clearVRRenderQueue, "");
    }

    public ClearVRShaderBase(String vertexShaderCode, String fragmentShaderCode, int clearVRRenderQueue, String name){
        super(name);
        // Starts with the same " \n" prefix that getShaderSourceCodeAsString also adds.
        this.shaderSourceCode = new StringBuilder(" \n");
        this.clearVRRenderQueue = clearVRRenderQueue;
        if(vertexShaderCode != null){
            vertexShaderCode = ApplyMacros(vertexShaderCode);
            this.vertexShaderHandle = loadShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
            this.shaderSourceCode.append(vertexShaderCode);
            this.shaderSourceCode.append("\n\n");
        } else{
            // A null source gives handle -1, which later steps treat as "no shader of this kind".
            this.vertexShaderHandle = -1;
        }
        if(fragmentShaderCode != null){
            fragmentShaderCode = ApplyMacros(fragmentShaderCode);
            this.fragmentShaderHandle = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
            this.shaderSourceCode.append(fragmentShaderCode);
        } else{
            this.fragmentShaderHandle = -1;
        }

        // Buffers
        glVertexArrayObject = IntBuffer.allocate(1);
        glVertexBufferObjects = IntBuffer.allocate(4);

        // No shader was loaded at all
        if (vertexShaderHandle < 0 && fragmentShaderHandle < 0){
            // Since no shader(s) were loaded we no longer need a program handle
            this.programHandle = -1;

            // Every final handle must be assigned on every path, so this branch fills the buffers
            // and all locations with -1 before returning. Later calls then skip GL work because
            // programHandle is -1.
            this.glVertexArrayObject.put(-1); // Code for no VertexArrayObjectHandle
            for (int i = 0; i<this.glVertexBufferObjects.limit(); ++i){
                this.glVertexBufferObjects.put(-1); // Code for no BufferObjectHandle
            }

            this._uMVPHandle = -1;
            this._positionHandle = -1;
            this._colorHandle = -1;
            this._uvsHandle = -1;
            this._normalsHandle = -1;
            this._mainTexHandle = -1;
            return;
        }

        try {
            // Any GL error still pending here is reported as fatal before the program is created.
            GLHelpers.checkGlError("About to create GL Shader Program for shader '" +
                    this.getClass().getCanonicalName() + "'");
        } catch (GLException e) {
            TMLogger.fatal(LOG_SUBCOMPONENT, e.toString());
        }

        this.programHandle = GLES20.glCreateProgram();             // create empty OpenGL ES Program
        if(this.vertexShaderHandle >= 0){
            GLES20.glAttachShader(this.programHandle, this.vertexShaderHandle);   // add the vertex shader to program
        }

        // The fragment shader is attached only when its handle is above 0.
        if ((this.fragmentShaderHandle > 0)){
            GLES20.glAttachShader(this.programHandle, this.fragmentShaderHandle); // add the fragment shader to program
        }

        GLES20.glLinkProgram(this.programHandle);                  // create OpenGL ES program executables

        // Generate a VertexArrayObject handle
        GLES30.glGenVertexArrays(1, this.glVertexArrayObject);
        // The IntBuffer starts zeroed, so a handle of 0 or less means no vertex array name was
        // generated.
        int vertexArrayHandle = maybeGetVertexArrayObjectHandle();

        // This happens when we try to instantiate a shader from a non-render thread
        if (vertexArrayHandle <= 0){
            TMLogger.fatal(LOG_SUBCOMPONENT,
                    "Trying to instantiate a shader from a non-render thread. " +
                            "Please revise your logic and make sure you load the shader on the render thread.");
        }

        // Generates the four names for the vertex, uv, normal and index buffers in one call, in
        // slot order.
        GLES20.glGenBuffers(4, this.glVertexBufferObjects);

        // Activate this shader
        GLES20.glUseProgram(maybeGetProgramHandle());

        try {
            GLHelpers.checkGlError(String.format("Unable to create and construct a shader with handle: %d", maybeGetProgramHandle()));
        } catch (GLException e) {
            TMLogger.fatal(LOG_SUBCOMPONENT, e.toString());
        }

        // Figure out and set the required uniform/attribute handles
        this._positionHandle = getAttributeLocation(POSITION_ATTRIBUTE_KEYWORD);
        this._uvsHandle = getAttributeLocation(UVS_ATTRIBUTE_KEYWORD);
        this._normalsHandle = getAttributeLocation(NORMALS_ATTRIBUTE_KEYWORD);
        this._uMVPHandle = getUniformLocation(MVP_MATRIX_UNIFORM_KEYWORD);
        this._colorHandle = getUniformLocation(COLOR_UNIFORM_KEYWORD);
        this._mainTexHandle = getUniformLocation(MAIN_TEX_SAMPLER_KEYWORD);

        // De-activate this shader
        GLES20.glUseProgram(0);
    }

    public abstract void draw(ClearVRMesh mesh, float[] mvpMatrix, int renderIndex);

    /**
     * Swaps each placeholder word for its real GLSL name, e.g. "uniform vec4
     * COLOR_UNIFORM_KEYWORD;" becomes "uniform vec4 u_Color;". replaceAll reads the placeholder as
     * a regex, and these words have no special characters. Source that already uses the real names
     * passes through unchanged.
     */
    public static String ApplyMacros(String code){
        code = code.replaceAll("POSITION_ATTRIBUTE_KEYWORD",POSITION_ATTRIBUTE_KEYWORD);
        code = code.replaceAll("MVP_MATRIX_UNIFORM_KEYWORD",MVP_MATRIX_UNIFORM_KEYWORD);
        code = code.replaceAll("COLOR_UNIFORM_KEYWORD",COLOR_UNIFORM_KEYWORD);
        code = code.replaceAll("UVS_ATTRIBUTE_KEYWORD",UVS_ATTRIBUTE_KEYWORD);
        code = code.replaceAll("NORMALS_ATTRIBUTE_KEYWORD",NORMALS_ATTRIBUTE_KEYWORD);
        code = code.replaceAll("MAIN_TEX_SAMPLER_KEYWORD",MAIN_TEX_SAMPLER_KEYWORD);
        return code;
    }

    /**
     * Uploads mesh data only when the mesh reports itself dirty, and that call also clears the
     * flag, so unchanged meshes cost no buffer uploads. The MVP matrix and color uniforms are set
     * on every call.
     */
    private void initDraw(ClearVRMesh clearVrMesh, float[] mvpMatrix){

        // If there is no program handle, we seem to encounter fatal shader compile errors.
        if (this.programHandle < 0) {
            return;
        }

        // Set the program to use
        GLES20.glUseProgram(this.programHandle);

        // The VAO is bound before the buffers are configured, so the attribute layouts and the
        // element buffer binding are recorded in it, and a later bind of the VAO restores them.
        if (clearVrMesh.getIsDirtyAndMarkAsNotDirty()) {
            // Bind to the VAO
            GLES30.glBindVertexArray(maybeGetVertexArrayObjectHandle());

            // The usage hint follows the mesh's dynamic flag: GL_DYNAMIC_DRAW for meshes marked
            // dynamic, otherwise GL_STATIC_DRAW.
            int mode = (clearVrMesh.getIsMarkDynamic()) ? GLES20.GL_DYNAMIC_DRAW : GLES20.GL_STATIC_DRAW;

            // glBufferData writes to whichever buffer is bound to GL_ARRAY_BUFFER, so each upload
            // must follow the bind done inside its maybeBind call. Each count is in floats, so 24
            // floats upload 96 bytes.
            if(maybeBindAndConfigureVerticesVBO()){
                GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                        clearVrMesh.getVertexCount() * 4,  // in bytes
                        clearVrMesh.getVertices(),
                        mode);
            }

            if(maybeBindAndConfigureUVSVBO()){
                GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                        clearVrMesh.getUvsCount() * 4,  // in bytes
                        clearVrMesh.getUvs(),
                        mode);
            }

            if(maybeBindAndConfigureNormalsVBO()){
                GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                        clearVrMesh.getNormalsCount() * 4,  // in bytes
                        clearVrMesh.getNormals(),
                        mode);
            }

            // Bind the indices VBO buffer
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER,
                    maybeGetIndicesBufferObjectHandle());

            // Upload the on-the-fly indices data
            GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER,
                    clearVrMesh.getIndexCount() * 2,  // in bytes
                    clearVrMesh.getIndices(),
                    mode);
        }

        // Apply MVP matrix (final world-space-to-clip-space matrix)
        if (this._uMVPHandle >= 0){
            GLES20.glUniformMatrix4fv(this._uMVPHandle, 1, false, mvpMatrix, 0);
        }

        // Apply main color (only applicable if we have a solid color shader)
        if (this._colorHandle >= 0){
           GLES20.glUniform4fv(this._colorHandle, 1, color, 0);
        }
    }

    /**
     * glFunctionName only labels the error message. The shader handle is returned even when
     * checkGlError reports an error, which is only logged as fatal.
     */
    private int loadShader(int fragmentOrVertex, String shaderCode){
        String glFunctionName = "unknown";

        int shader = GLES20.glCreateShader(fragmentOrVertex);

        if(fragmentOrVertex == GLES20.GL_VERTEX_SHADER){
            glFunctionName = "vertex";
        } else if(fragmentOrVertex == GLES20.GL_FRAGMENT_SHADER){
            glFunctionName = "fragment";
        }

        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);

        try {
            GLHelpers.checkGlError(
                    String.format("Unable to compile %s '%s' shader (type: %d).",
                            this.getClass().getCanonicalName(),
                            glFunctionName,
                            fragmentOrVertex));
        } catch (GLException e) {
            TMLogger.fatal(LOG_SUBCOMPONENT, e.toString());
        }

        return shader;
    }

    /**
     * When the program uses normals, binds the normals buffer, describes 3 floats per vertex at a
     * 12-byte stride and enables the attribute, then returns true so the caller uploads data into
     * that bound buffer. It returns false when the attribute is absent, and the mesh's normals are
     * then not uploaded.
     */
    private boolean maybeBindAndConfigureNormalsVBO(){
        if(_normalsHandle >= 0){
            // Buffer voor de normals voorbereiden
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,
                    maybeGetNormalsBufferObjectHandle());

            // Describe the tightly packed normals data (x,y,z,x,y,z,...)
            GLES20.glVertexAttribPointer(this._normalsHandle,
                    NORMALS_PER_VERTEX,
                    GLES20.GL_FLOAT,
                    false,
                    NORMALS_PER_VERTEX * 4,
                    0);
            GLES20.glEnableVertexAttribArray(this._normalsHandle);
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the normals method, for 2 uv floats per vertex at an 8-byte stride.
     */
    private boolean maybeBindAndConfigureUVSVBO(){

        if(_uvsHandle >= 0){
            // Buffer voor de uvs voorbereiden
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,
                    maybeGetUVsBufferObjectHandle());

            // Describe the tightly packed uvs data (u,v,u,v,...)
            GLES20.glVertexAttribPointer(this._uvsHandle,
                    UVS_PER_VERTEX,
                    GLES20.GL_FLOAT,
                    false,
                    UVS_PER_VERTEX * 4,
                    0);
            GLES20.glEnableVertexAttribArray(this._uvsHandle);
            return true;
        }
        return false;
    }

    /**
     * Same pattern, for 3 position floats per vertex at a 12-byte stride.
     */
    private boolean maybeBindAndConfigureVerticesVBO(){
        if(_positionHandle >= 0){
            // Buffer voor de positions voorbereiden
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,
                    maybeGetVerticesBufferObjectHandle());

            // Describe the tightly packed vertex data (x,y,z,x,y,z,...)
            GLES20.glVertexAttribPointer(this._positionHandle,
                    COORDS_PER_VERTEX,
                    GLES20.GL_FLOAT,
                    false,
                    COORDS_PER_VERTEX * 4,
                    0);
            GLES20.glEnableVertexAttribArray(this._positionHandle);
            return true;
        }
        return false;
    }

    /**
     * Returns without GL calls when there is no program. initDraw binds the VAO only while
     * uploading, so the VAO is bound again here for the draw that follows.
     */
    public void beginDraw(ClearVRMesh clearVrMesh, float[] mvpMatrix){

        // If there is no program handle, we seem to encounter fatal shader compile errors.
        if (this.programHandle < 0) {
            return;
        }

        // This sets the shader program in use with the required uniform and attribute data (such as vertex positions,
        // matrices etc.)
        initDraw(clearVrMesh, mvpMatrix);

        if (IS_VAO_SUPPORT_ENABLED){
            // Bind to the VAO
            GLES30.glBindVertexArray(maybeGetVertexArrayObjectHandle());
        }
    }

    /**
     * Releases the buffers, the VAO, both shaders and then the program. Setting programHandle to
     * -1 makes another call to destroyed, and any later beginDraw, do nothing.
     */
    @Override
    public void destroyed(){
        if(this.programHandle >= 0){
            // An attempt to destroy everything that we have allocated during the setup of this shader.
            // First, de-allocate the OpenGL buffer handles.
            GLES20.glDeleteBuffers(4, this.glVertexBufferObjects);

            // Second, we de-allocate the VAO objects
            GLES30.glDeleteVertexArrays(1, this.glVertexArrayObject);

            // Finally, we delete the compiled shader program
            if(this.vertexShaderHandle >= 0){
                GLES20.glDetachShader(this.programHandle, this.vertexShaderHandle); // remove the vertex shader from program
                GLES20.glDeleteShader(this.vertexShaderHandle);
            }
            if(this.fragmentShaderHandle >= 0){
                GLES20.glDetachShader(this.programHandle, this.fragmentShaderHandle); // remove the fragment shader from program
                GLES20.glDeleteShader(this.fragmentShaderHandle);
            }

            GLES20.glDeleteProgram(this.programHandle);

            this.programHandle = -1;
        }
    }

    /**
     * Unbinds even when beginDraw returned early; binding 0 clears both bindings.
     */
    public void endDraw(){
        // Unbind the VAO
        GLES30.glBindVertexArray(0);

        // Unbind the program
        GLES20.glUseProgram(0);
    }

    /**
     * Returns -1 without calling GL when no program exists; a name the program lacks also gives -1
     * and only an info log.
     */
    public int getAttributeLocation(String attributeName){

        if(programHandle >= 0){
            int value = GLES20.glGetAttribLocation(this.programHandle, attributeName);
            if(value < 0){
                TMLogger.info(LOG_SUBCOMPONENT, "Attribute '%s' couldn't be located for shader %s", attributeName, getName());
            }
            return value;
        } else{
            TMLogger.warning(LOG_SUBCOMPONENT, "Attribute '%s' couldn't be located because there is not programHandle.", attributeName);
            return -1;
        }
    }

    public int getClearVRRenderQueue() {
        return clearVRRenderQueue;
    }

    /**
     * Adds a line break after every semicolon so that single-line shader sources stay readable,
     * then appends toString with the handle values.
     */
    public String getShaderSourceCodeAsString(){
        return " \n" +
                this.shaderSourceCode.toString().replaceAll(";",";\n") + "\n" + toString();
    }

    /**
     * Same rules as getAttributeLocation, for uniforms.
     */
    public int getUniformLocation(String uniformName){
        if(programHandle >= 0){
            int value = GLES20.glGetUniformLocation(this.programHandle, uniformName);
            if(value < 0){
                TMLogger.info(LOG_SUBCOMPONENT, "Uniform '%s' couldn't be located for shader %s", uniformName, getName());
            }
            return value;
        } else{
            TMLogger.warning(LOG_SUBCOMPONENT, "Uniform '%s' couldn't be located because there is not programHandle.", uniformName);
            return -1;
        }
    }

    public void logShaderSourceCode(){
        TMLogger.debug(LOG_SUBCOMPONENT, getShaderSourceCodeAsString());
    }

    public int maybeGetColorHandle(){
        return _colorHandle;
    }

    /**
     * The buffer getters read by absolute index, so the put calls that moved the buffers'
     * positions don't affect them. Each returns -1 when no program was built.
     */
    public int maybeGetIndicesBufferObjectHandle(){
        return this.glVertexBufferObjects.get(INDICES_BUFFER_OBJECT_HANDLE_INDEX);
    }

    public int maybeGetMVPMatrixHandle(){
        return _uMVPHandle;
    }

    public int maybeGetMainTexHandle(){
        return this._mainTexHandle;
    }

    public int maybeGetNormalsBufferObjectHandle(){
        return this.glVertexBufferObjects.get(NORMALS_BUFFER_OBJECT_HANDLE_INDEX);
    }

    public int maybeGetPositionHandle(){
        return this._positionHandle;
    }

    public int maybeGetProgramHandle(){
        return this.programHandle;
    }

    public int maybeGetUVsBufferObjectHandle(){
        return this.glVertexBufferObjects.get(UVS_BUFFER_OBJECT_HANDLE_INDEX);
    }

    public int maybeGetUVsHandle(){
        return this._uvsHandle;
    }

    public int maybeGetVertexArrayObjectHandle(){
        return this.glVertexArrayObject.get(VERTEX_ARRAY_OBJECT_HANDLE_INDEX);
    }

    public int maybeGetVerticesBufferObjectHandle(){
        return this.glVertexBufferObjects.get(VERTICES_BUFFER_OBJECT_HANDLE_INDEX);
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to it show up in the next
     * initDraw upload. A length other than 4, such as 3 floats, only logs a warning and leaves the
     * color as it was.
     */
    public void maybeSetMainColor(float[] color){
        if(color.length != 4){
            TMLogger.warning(LOG_SUBCOMPONENT, "Cannot set shader color, value must be 4 floats in RGBA order, got %d instead (%s)", color.length, Arrays.toString(color));
            return;
        }
        this.color = color;
    }

    @Override
    public String toString(){
        return String.format("%s. Render queue: %s. Shader handles: %s: %d, %s: %d, %s: %d, %s: %d, %s: %d. Color RGBA: %s",
                super.toString(),
                ClearVRMaterial.getClearVRRenderQueueAsString(getClearVRRenderQueue()),
                MVP_MATRIX_UNIFORM_KEYWORD,
                _uMVPHandle,
                POSITION_ATTRIBUTE_KEYWORD,
                _positionHandle,
                UVS_ATTRIBUTE_KEYWORD,
                _uvsHandle,
                COLOR_UNIFORM_KEYWORD,
                _colorHandle,
                MAIN_TEX_SAMPLER_KEYWORD,
                _mainTexHandle,
                Arrays.toString(color));
    }
}
