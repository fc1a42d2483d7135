/*
 * Holds the metadata of one released decoder frame: texture plane IDs, texture type, color space,
 * crop insets, texture and bitstream sizes, and the rts and cts timestamps. The six-argument
 * constructor and update() derive size and crop the same way: with a MediaFormat, texture size
 * comes from its width and height keys and crop from optional crop keys; without one, texture size
 * falls back to the bitstream size with no crop. cts is fixed at construction, while rts can
 * change through setRts() or update(). No method here changes the plane-1 ID, texture type or
 * color space after construction.
 */
package com.evnono.clearvrcorewrapper;

import android.media.MediaFormat;

import com.evnono.clearvrenums.ColorSpaceStandards;
import com.evnono.clearvrenums.TextureTypes;

/**
 * <p> This class stores all currently available texture information in a single object.
 */

public class ReleasedTextureInfo {

    /**
     * MediaFormat keys for the crop rectangle; each one is read only when the format contains it,
     * otherwise that crop value is 0.
     */
    private final static String KEY_CROP_TOP = "crop-top";
    private final static String KEY_CROP_BOTTOM = "crop-bottom";
    private final static String KEY_CROP_LEFT = "crop-left";
    private final static String KEY_CROP_RIGHT = "crop-right";

    private long textureIDPlane0 = 0;
    private long textureIDPlane1 = 0;
    private int textureType = TextureTypes.RGBA.getValue();
    private int colorSpaceStandard = ColorSpaceStandards.Unspecified.getValue();
    private int textureCropTop = 0;
    private int textureCropRight = 0;
    private int textureCropLeft = 0;
    private int textureCropBottom = 0;
    private int textureWidth = 0;
    private int textureHeight = 0;
    private int bitstreamWidth = 0;
    private int bitstreamHeight = 0;
    private long rts = 0;
    /**
     * Final, so it keeps the value from construction; update() and setRts() only move rts.
     */
    private final long cts;

    public ReleasedTextureInfo(long rts, long cts, int bitstreamWidth, int bitstreamHeight, MediaFormat mediaFormat) {
        // Delegates with texture ID 0 and keeps rts and cts as separate values.
        this(0, rts, cts, bitstreamWidth, bitstreamHeight, mediaFormat);
    }

    public long getCts() {
        return this.cts;
    }

    public long getRts() {
        return this.rts;
    }

    /**
     * Changes only rts; cts, sizes and crop stay as they were.
     */
    public void setRts(long rts) {
        this.rts = rts;
    }


    /**
     * <p> Creates the texture information.
     *
     * @param textureIDPlane0 The texture ID of the first plane.
     */
    public ReleasedTextureInfo(long textureIDPlane0, long rts, long cts, int bitstreamWidth, int bitstreamHeight, MediaFormat mediaFormat) {
        this.textureIDPlane0 = textureIDPlane0;
        this.textureIDPlane1 = 0;
        this.textureType = TextureTypes.RGBA.getValue();
        this.colorSpaceStandard = ColorSpaceStandards.Unspecified.getValue();
        this.rts = rts;
        this.cts = cts;
        this.bitstreamWidth = bitstreamWidth;
        this.bitstreamHeight = bitstreamHeight;

        // With no format, all crop values are 0, so the whole bitstream-sized frame counts as
        // visible.
        if (mediaFormat == null){
            // fallback to bitstream res if we do not have a decoder texture
            this.textureWidth = bitstreamWidth;
            this.textureHeight = bitstreamHeight;
            this.textureCropLeft = 0;
            this.textureCropTop = 0;
            this.textureCropRight = 0;
            this.textureCropBottom = 0;
            return;
        }

        // Width and height are read without a containsKey check, unlike the crop keys, so a format
        // passed here is expected to carry both.
        this.textureWidth = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
        this.textureHeight = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);

        // crop-right and crop-bottom are 0 indexed, hence the added 1px
        this.textureCropLeft = mediaFormat.containsKey(KEY_CROP_LEFT) ? mediaFormat.getInteger(KEY_CROP_LEFT) : 0;
        this.textureCropTop = mediaFormat.containsKey(KEY_CROP_TOP) ? mediaFormat.getInteger(KEY_CROP_TOP) : 0;
        // The right and bottom values are turned from a last-pixel index into an inset from the
        // far edge, clamped at 0. Example: width 1920 with crop-right 1919 gives 1920 - 1920 = 0;
        // height 1088 with crop-bottom 1079 gives 1088 - 1080 = 8 rows.
        this.textureCropRight = mediaFormat.containsKey(KEY_CROP_RIGHT) ? Math.max(textureWidth - (mediaFormat.getInteger(KEY_CROP_RIGHT) + 1) ,0) : 0;
        this.textureCropBottom = mediaFormat.containsKey(KEY_CROP_BOTTOM) ? Math.max(textureHeight - (mediaFormat.getInteger(KEY_CROP_BOTTOM) + 1),0) : 0;

    }


    public ReleasedTextureInfo(long rts, int bitstreamWidth, int bitstreamHeight, MediaFormat mediaFormat) {
        // Passes rts as both rts and cts, so the two timestamps start out equal.
        this(0, rts, rts, bitstreamWidth, bitstreamHeight, mediaFormat);
    }

    @Override
    public String toString() {
        return "ReleasedTextureInfo{" +
                "textureIDPlane0=" + textureIDPlane0 +
                ", textureIDPlane1=" + textureIDPlane1 +
                ", textureType=" + textureType +
                ", colorSpaceStandard=" + colorSpaceStandard +
                ", textureCropTop=" + textureCropTop +
                ", textureCropRight=" + textureCropRight +
                ", textureCropLeft=" + textureCropLeft +
                ", textureCropBottom=" + textureCropBottom +
                ", textureWidth=" + textureWidth +
                ", textureHeight=" + textureHeight +
                ", bitstreamWidth=" + bitstreamWidth +
                ", bitstreamHeight=" + bitstreamHeight +
                ", rts=" + this.rts +
                ", cts=" + this.cts +
                '}';
    }

    /**
     * Reuses this object for a new frame with the same derivation as the constructor, so changes
     * to one must be mirrored in the other; the short sizes widen to int, and cts and the texture
     * fields keep their values.
     */
    public void update(long rts, short bitstreamWidth, short bitstreamHeight, MediaFormat mediaFormat) {
        this.rts = rts;
        this.bitstreamWidth = bitstreamWidth;
        this.bitstreamHeight = bitstreamHeight;
        if (mediaFormat == null){
            // fallback to bitstream res if we do not have a decoder texture
            this.textureWidth = bitstreamWidth;
            this.textureHeight = bitstreamHeight;
            this.textureCropLeft = 0;
            this.textureCropTop = 0;
            this.textureCropRight = 0;
            this.textureCropBottom = 0;
            return;
        }

        this.textureWidth = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
        this.textureHeight = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);

        // crop-right and crop-bottom are 0 indexed, hence the added 1px
        this.textureCropLeft = mediaFormat.containsKey(KEY_CROP_LEFT) ? mediaFormat.getInteger(KEY_CROP_LEFT) : 0;
        this.textureCropTop = mediaFormat.containsKey(KEY_CROP_TOP) ? mediaFormat.getInteger(KEY_CROP_TOP) : 0;
        this.textureCropRight = mediaFormat.containsKey(KEY_CROP_RIGHT) ? Math.max(textureWidth - (mediaFormat.getInteger(KEY_CROP_RIGHT) + 1) ,0) : 0;
        this.textureCropBottom = mediaFormat.containsKey(KEY_CROP_BOTTOM) ? Math.max(textureHeight - (mediaFormat.getInteger(KEY_CROP_BOTTOM) + 1),0) : 0;
    }

}
