/*
 * An immutable width and height pair used as a value. equals and hashCode compare both dimensions,
 * while isGreaterThan and isLessThan compare area. It converts to the core's protobuf message and
 * to and from a JSON object with the keys "width" and "height".
 */
package com.evnono.clearvrdecoder.util;

import com.evnono.clearvrcorewrapper.Core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A video resolution in pixels. Resolutions compare by their number of luma samples (width times
 * height).
 */
public class Resolution {
    private final int width;
    private final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Widening to long before the multiply avoids int overflow; for example, 65536x65536 gives
     * 4294967296 instead of wrapping to 0.
     */
    public long getLumaSamples() {
        return (long) width * height;
    }

    /**
     * Only area is compared, so 1920x1080 and 1080x1920 are neither greater nor less than each
     * other, yet equals still reports them as different.
     */
    public boolean isGreaterThan(Resolution other) {
        return getLumaSamples() > other.getLumaSamples();
    }

    public boolean isLessThan(Resolution other) {
        return getLumaSamples() < other.getLumaSamples();
    }

    public Core.Resolution getAsCoreProtobuf() {
        return Core.Resolution.newBuilder().setWidth(width).setHeight(height).build();
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("width", width);
        json.put("height", height);
        return json;
    }

    /**
     * Reads the keys that toJSONObject writes; getInt throws JSONException when a key is missing
     * or not a number.
     */
    public static Resolution fromJSONObject(JSONObject json) throws JSONException {
        return new Resolution(json.getInt("width"), json.getInt("height"));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Resolution)) {
            return false;
        }
        Resolution that = (Resolution) other;
        return width == that.width && height == that.height;
    }

    @Override
    public int hashCode() {
        // Consistent with equals. Swapped dimensions usually hash differently: 2x1 gives 63 and
        // 1x2 gives 33.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
