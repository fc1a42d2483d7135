/*
 * Holds a GL texture name with its type and pixel size, and deletes it on destroy.
 * createAndBindTexture is the shared first step for subclasses. It leaves the new texture bound to
 * its target, so image data can be uploaded right after it returns.
 */
package com.evnono.clearvrengine;

import android.opengl.GLES20;

public abstract class ClearVRTextureBase extends ClearVRObject {

    private static final String TAG = "ClearVRTexture";
    private final ClearVRTextureTypes clearVRTextureType;
    /**
     * Not final, because destroyed sets it to -1.
     */
    private int glTextureID;
    private final int width;
    private final int height;

    public ClearVRTextureBase(int glTextureID, ClearVRTextureTypes clearVRTextureType, int width, int height){
        this.glTextureID = glTextureID;
        this.clearVRTextureType = clearVRTextureType;
        this.width = width;
        this.height = height;
    }

    /**
     * Generates a texture, binds it and sets linear filtering and clamp-to-edge wrapping.
     * @param textureType the Clear VR image texture type
     * @return the GL texture ID.
     */
    public static int createAndBindTexture(ClearVRTextureTypes textureType) {
        // glGenTextures writes exactly one name into this array.
        final int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        final int openGLTextureType = textureType.getAsOpenGLTextureType();
        // The texture remains bound after return, and the caller must unbind it.
        GLES20.glBindTexture(openGLTextureType, textures[0]);
        // Linear filtering without mipmaps, so only level 0 needs to be uploaded.
        GLES20.glTexParameterf(openGLTextureType, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(openGLTextureType, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping on both axes stops edge texels from sampling the opposite side.
        GLES20.glTexParameterf(openGLTextureType, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(openGLTextureType, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    @Override
    public void destroyed() {
        // After deletion the ID becomes -1, so a second call deletes nothing.
        if(this.glTextureID >= 0){
            GLES20.glDeleteTextures(1, new int[]{this.glTextureID},0);
            this.glTextureID = -1;
        }
    }

    public final ClearVRTextureTypes getClearVRTextureType(){
        return this.clearVRTextureType;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns -1 once destroyed.
     */
    public final int getTextureID() {
        return glTextureID;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return String.format("GL TextureID: %d. Texture Type: %s. Dims: %dx%d",this.glTextureID, this.clearVRTextureType, this.width, this.height);
    }

}
