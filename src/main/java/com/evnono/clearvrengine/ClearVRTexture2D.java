/*
 * Creates 2D GL textures, either empty at a given size or filled from a Bitmap. Both factories get
 * a bound texture from createAndBindTexture and upload level 0. They then unbind it and wrap the
 * GL name with its size. Blending is enabled for the duration of each factory and is left disabled
 * afterwards.
 */
package com.evnono.clearvrengine;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

public class ClearVRTexture2D extends ClearVRTextureBase {

    private ClearVRTexture2D(int glTextureID, int width, int height) {
        super(glTextureID, ClearVRTextureTypes.Texture2D, width, height);

    }

    /**
     * Allocates RGB storage with no pixel data, so the contents are undefined and there is no
     * alpha channel.
     */
    public static ClearVRTexture2D create(int width, int height) {
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        final ClearVRTextureTypes clearVRTextureType = ClearVRTextureTypes.Texture2D;
        final int glTextureType = clearVRTextureType.getAsOpenGLTextureType();
        final int glTextureID = ClearVRTextureBase.createAndBindTexture(clearVRTextureType);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D,0,GLES20.GL_RGB,width,height,0, GLES20.GL_RGB,GLES20.GL_UNSIGNED_BYTE, null);
        // Unbinding keeps later GL calls on this target from changing the new texture.
        GLES20.glBindTexture(glTextureType, 0);
        GLES20.glDisable(GLES20.GL_BLEND);
        return new ClearVRTexture2D(glTextureID, width, height);
    }


    /**
     * Loads a Bitmap image into a texture, to be used by the rest of the application.
     * @param bitmap the Bitmap to convert to a texture.
     * @return the texture created from the Bitmap
     */
    public static ClearVRTexture2D createFromBitmap(Bitmap bitmap) {

        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        final ClearVRTextureTypes clearVRTextureType = ClearVRTextureTypes.Texture2D;
        final int glTextureType = clearVRTextureType.getAsOpenGLTextureType();
        final int glTextureID = ClearVRTextureBase.createAndBindTexture(clearVRTextureType);
        // Format and type come from the bitmap itself through GLUtils.
        GLUtils.texImage2D(glTextureType, 0, bitmap, 0);

        GLES20.glBindTexture(glTextureType, 0);

        GLES20.glDisable(GLES20.GL_BLEND);

        // The dimensions are read from the bitmap that was uploaded.
        return new ClearVRTexture2D(glTextureID, bitmap.getWidth(), bitmap.getHeight());
    }

}
