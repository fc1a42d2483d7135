package com.evnono.clearvrplayer;

import androidx.annotation.NonNull;

/**
 * Data class with information on a filtered timed metadata value.
 */

public class FilteredTimedMetadataFieldValue {
    /**
     * Tells which typed getter may be called; any other getter throws ClassCastException.
     */
    public enum Type {
        STRING,
        INT,
        FLOAT,
        BOOL
    }

    private final Type type;
    /**
     * Boxed as String, Long, Double or Boolean, matching the factory that built it.
     */
    private final Object value;

    /**
     * Private so that type and value can only be paired through the factories below.
     */
    private FilteredTimedMetadataFieldValue(Type type, Object value) {
        this.type = type;
        this.value = value;
    }

    //Construction
    @SuppressWarnings("WeakerAccess")
    public static FilteredTimedMetadataFieldValue fromString(@NonNull String string) {
        return new FilteredTimedMetadataFieldValue(Type.STRING, string);
    }

    @SuppressWarnings("WeakerAccess")
    public static FilteredTimedMetadataFieldValue fromInt(long integer) {
        // The long is boxed to Long, which is why getInt returns long rather than int.
        return new FilteredTimedMetadataFieldValue(Type.INT, integer);
    }

    @SuppressWarnings("WeakerAccess")
    public static FilteredTimedMetadataFieldValue fromFloat(double floatValue) {
        // Stored as Double; getFloat returns double despite the FLOAT name.
        return new FilteredTimedMetadataFieldValue(Type.FLOAT, floatValue);
    }

    @SuppressWarnings("WeakerAccess")
    public static FilteredTimedMetadataFieldValue fromBool(boolean bool) {
        return new FilteredTimedMetadataFieldValue(Type.BOOL, bool);
    }

    /**
     * Returns the boolean value.
     *
     * @return boolean value
     * @throws ClassCastException if this fieldValue is not of Type.BOOL
     */
    public boolean getBool() {
        return (boolean) value;
    }

    /**
     * Returns the double value.
     *
     * @return double value
     * @throws ClassCastException if this fieldValue is not of Type.FLOAT
     */
    public double getFloat() {
        return (double) value;
    }

    /**
     * Returns the int value.
     *
     * @return integer value
     * @throws ClassCastException if this fieldValue is not of Type.INT
     */
    public long getInt() {
        return (long) value;
    }

    /**
     * Returns the string value.
     *
     * @return string value.
     * @throws ClassCastException if this fieldValue is not of Type.STRING
     */
    @NonNull
    public String getString() {
        return (String) value;
    }

    public Type getType() {
        return type;
    }
}
