/*
 * Gives each marker category a fixed integer code, read by getValue and mapped back by
 * fromRawValue; compare tests a raw code against one constant.
 */
package com.evnono.clearvrplayer;

/**
 * The type of a marker on the timeline
 */
@SuppressWarnings("unused")
public enum TimelineMarkerType {
    HIGHLIGHT(0),
    CHAPTER(1),
    AD(2),
    MARKER(3),
    KEY_MOMENT(4),
    CUSTOM(5);

    private final int value;

    TimelineMarkerType(int value) {
        this.value = value;
    }

    public static TimelineMarkerType fromRawValue(int rawValue) {
        switch (rawValue) {
            case 0:
                return HIGHLIGHT;
            case 1:
                return CHAPTER;
            case 2:
                return AD;
            case 3:
                return MARKER;
            case 4:
                return KEY_MOMENT;
            // Any code outside 0 to 4, such as 5 or -1, yields CUSTOM, so unknown codes never
            // fail.
            default:
                return CUSTOM;
        }
    }

    public boolean compare(int _value) {
        return value == _value;
    }

    public int getValue() {
        return value;
    }
}
