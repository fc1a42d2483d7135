/*
 * Describes a decoder limit as a resolution plus a framerate. It converts to a Core.DecoderLimit
 * protobuf, and to and from a JSON object with "resolution" and "framerate" keys. The -1/-1/-1
 * instance is a marker recognised by getIsIgnoreAllMediaCodecInfoLimit.
 */
package com.evnono.clearvrdecoder.util;

import com.evnono.clearvrcorewrapper.Core;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDecoderLimit implements Cloneable {

    /**
     * All three values are -1; getIsIgnoreAllMediaCodecInfoLimit is true only for this
     * combination.
     */
    public final static VideoDecoderLimit IGNORE_ALL_MEDIA_CODEC_INFO_LIMITS = new VideoDecoderLimit(-1, -1, -1.0f);

    private final Resolution resolution;
    private final double framerate;

    public VideoDecoderLimit(int width, int height, double framerate) {
        this.resolution = new Resolution(width, height);
        this.framerate = framerate;
    }

    /**
     * Keeps the given Resolution by reference; a null framerate throws NullPointerException on
     * unboxing.
     */
    public VideoDecoderLimit(Resolution resolution, Double framerate) {
        this.resolution = resolution;
        this.framerate = framerate;
    }

    public static VideoDecoderLimit fromJSONObject(JSONObject jVideoDecoderLimit) throws JSONException {
        Resolution resolution = Resolution.fromJSONObject(jVideoDecoderLimit.getJSONObject("resolution"));
        // getJSONObject and getDouble throw JSONException when a key is missing or has the wrong
        // type.
        double framerate = jVideoDecoderLimit.getDouble("framerate");
        return new VideoDecoderLimit(resolution, framerate);
    }

    private int getHeight() {
        return this.resolution.getHeight();
    }

    private int getWidth() {
        return this.resolution.getWidth();
    }

    public Core.DecoderLimit getAsCoreProtobuf() {
        Core.DecoderLimit.Builder b = Core.DecoderLimit.newBuilder();
        // The framerate is narrowed from double to float for the protobuf.
        b.setFramerate((float) this.framerate);

        Core.Resolution.Builder cr = Core.Resolution.newBuilder();
        cr.setWidth(this.getWidth());
        cr.setHeight(this.getHeight());

        b.setResolution(cr);

        return b.build();
    }

    public double getFramerate() {
        return this.framerate;
    }

    public boolean getIsIgnoreAllMediaCodecInfoLimit() {
        return this.framerate == -1.0f && this.getWidth() == -1 && this.getHeight() == -1;
    }

    public long getLumaSamples() {
        return this.resolution.getLumaSamples();
    }

    public long getLumaSamplesPerSecond() {
        // width * height is an int product taken before the double multiply; 3840x2160 at 30 fps
        // gives 248,832,000, and the marker gives -1.
        return (long) (this.getWidth() * this.getHeight() * this.framerate);
    }

    public Resolution getResolution() {
        return this.resolution;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject jVideoDecoderLimit = new JSONObject();
        jVideoDecoderLimit.put("resolution", this.getResolution().toJSONObject());
        jVideoDecoderLimit.put("framerate", this.getFramerate());
        return jVideoDecoderLimit;
    }

    @Override
    public String toString() {
        return String.format("%sp%.03f", this.resolution, this.framerate);
    }

    @Override
    public VideoDecoderLimit clone() {
        // Builds a new Resolution from width and height, so the copy shares no Resolution object
        // with the original.
        return new VideoDecoderLimit(this.getWidth(), this.getHeight(), this.framerate);
    }
}
