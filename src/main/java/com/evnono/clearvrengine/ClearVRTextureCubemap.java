package com.evnono.clearvrengine;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.util.ArrayList;

public class ClearVRTextureCubemap extends ClearVRTextureBase {

    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRTextureCubemap", this.hashCode(), LogComponent.SDK);
    private final static TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("ClearVRTextureCubemap", LogComponent.SDK);

    private ClearVRTextureCubemap(int glTextureID, int width, int height) {
        super(glTextureID, ClearVRTextureTypes.Cubemap, width, height);
    }

    /**
     * Creates a cubemap by loading in a series of bitmaps as faces of the cube
     * @param bitmaps the bitmaps to create the cubemap out of. They should all have equal width and height and are loaded as the faces X+, X-, Y+, Y-, Z+, Z- in this order.
     * @return the cubemap texture, or null if it could not be created.
     */
    public static ClearVRTextureCubemap createFromBitmaps(ArrayList<Bitmap> bitmaps){

        // Anything other than exactly six faces gives null and creates no GL texture.
        if(bitmaps.size()!=6){
            TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Cannot create cubemap texture. Requires 6 bitmaps, but only %d provided.", bitmaps.size());
            return null;
        }

        final int width = bitmaps.get(0).getWidth();
        final int height = bitmaps.get(0).getHeight();
        // The texture stays bound to the cube map target, and each face is uploaded through it.
        final int glTextureID = ClearVRTextureBase.createAndBindTexture(ClearVRTextureTypes.Cubemap);

        for(int i=0;i<6;i++){
            Bitmap bitmap = bitmaps.get(i);
            // The face targets are consecutive GL constants, so i = 0 to 5 gives +X, −X, +Y, −Y,
            // +Z, −Z in list order.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_CUBE_MAP_POSITIVE_X+i, 0, bitmap, 0);
            // The size check runs after the upload. Returning null here leaves the generated
            // texture ID allocated and bound.
            if(bitmap.getWidth() != width) {
                TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unable to load cubemap texture. Not all 6 bitmaps have equal dimensions.");
                return null;
            }
            if(bitmap.getHeight() != height) {
                TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unable to load cubemap texture. Not all 6 bitmaps have equal dimensions.");
                return null;
            }
        }

        return new ClearVRTextureCubemap(glTextureID, bitmaps.get(0).getWidth(), bitmaps.get(0).getHeight());
    }



}
