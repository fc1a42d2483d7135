package com.evnono.clearvrengine;

import android.opengl.GLES20;

public enum ClearVRTextureTypes {
    Texture2D,
    Cubemap;

    /**
     * @return converts the Clear VR image texture type into an OpenGL texture type (i.e., GLES20.GL_TEXTURE_2D or GLES20.GL_TEXTURE_CUBE_MAP)
     */
    public int getAsOpenGLTextureType(){
        switch (this){
            case Texture2D: return GLES20.GL_TEXTURE_2D;
            case Cubemap: return GLES20.GL_TEXTURE_CUBE_MAP;
        }
        // This line is reached only if a new constant is added without its own case.
        return 0;
    }

}
