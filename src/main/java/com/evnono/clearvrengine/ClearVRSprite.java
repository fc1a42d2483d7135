package com.evnono.clearvrengine;

import android.graphics.Bitmap;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

/**
 * The Clear VR Sprite holds a bitmap image, its width and height
 * and the texture created from that bitmap.
 */
public class ClearVRSprite extends ClearVRObject {

    /**
     * The hashCode is evaluated while fields are still being initialized; this is fine because
     * hashCode here is identity-based, not field-based.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRSprite", this.hashCode(), LogComponent.SDK);
    private final int width;
    private final int height;
    private Bitmap bitmapImage;
    private final ClearVRTexture2D clearVRTexture;

    public ClearVRSprite(Bitmap bitmap) {
        this(bitmap, "");
    }

    public ClearVRSprite(Bitmap bitmap, String nameOverride) {
        super(nameOverride);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmapImage = bitmap;
        this.clearVRTexture = ClearVRTexture2D.createFromBitmap(bitmap);
        // A negative ID is only logged, and the sprite is still built with that texture.
        if(this.clearVRTexture.getTextureID()<0){
            TMLogger.warning(this.LOG_SUBCOMPONENT, "Unable to create a texture from Bitmap: %s", this);
        }
    }

    /**
     * Gets the aspect ratio of this sprite's Bitmap
     * @return aspect ratio
     */
    public float getAspectRatio(){
        // For example, a 1920x1080 bitmap gives about 1.78. A height of zero gives Infinity or NaN
        // and no exception.
        return (float) this.width / (float) this.height;
    }

    /**
     * This method returns the bitmap image of this sprite.
     * @return Bitmap
     */
    public Bitmap getBitmapImage() {
        return bitmapImage;
    }

    /**
     * This returns the texture this sprite owns, not a copy. Destroying the sprite is expected to
     * release it.
     */
    public ClearVRTextureBase getClearVRTexture() {
        return clearVRTexture;
    }

    /**
     * Gets the currently configured height of this sprite.
     * @return height in pixels.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Gets the currently configured width of this sprite.
     * @return width in pixels.
     */
    public int getWidth() {
        return width;
    }

    @Override
    public void destroyed() {
        this.clearVRTexture.destroy();
    }

    @Override
    public String toString() {
        return String.format("Sprite dimensions: %dx%d. %s", this.width, this.height, this.clearVRTexture);
    }
}
