/*
 * Identifies an operating system by a fixed integer code and converts raw codes back to constants
 * with fromRawValue, the inverse of getValue.
 */
package com.evnono.clearvrenums;

public enum RuntimeOS {
    UNKNOWN(0),
    ANDROID(1),
    IOS(2),
    WINDOWS(3),
    IPADOS(4),
    TVOS(5),
    ROKU(6),
    FIREOS(7),
    MACOS(8),
    CHROMECAST(9),
    LINUX(10),
    CHROMEOS(11),
    UBUNTU(12),
    PLAYSTATION(13),
    TIZEN(14),
    VISIONOS(15),
    ANDROID_TV(16),
    ANDROID_GO(17),
    OTHER(99);

    /**
     * Code per constant; the literals in fromRawValue repeat these numbers, so both must change
     * together.
     */
    private final int
            value;

    RuntimeOS(int value) {
        this.value = value;
    }

    /**
     * Accepts 0 through 17 and 99; anything else, such as 18 or 50, throws RuntimeException
     * instead of falling back to UNKNOWN or OTHER.
     */
    public static RuntimeOS fromRawValue(int intValue) {
        switch (intValue) {
            case 0:
                return UNKNOWN;
            case 1:
                return ANDROID;
            case 2:
                return IOS;
            case 3:
                return WINDOWS;
            case 4:
                return IPADOS;
            case 5:
                return TVOS;
            case 6:
                return ROKU;
            case 7:
                return FIREOS;
            case 8:
                return MACOS;
            case 9:
                return CHROMECAST;
            case 10:
                return LINUX;
            case 11:
                return CHROMEOS;
            case 12:
                return UBUNTU;
            case 13:
                return PLAYSTATION;
            case 14:
                return TIZEN;
            case 15:
                return VISIONOS;
            case 16:
                return ANDROID_TV;
            case 17:
                return ANDROID_GO;
            case 99:
                return OTHER;

            default:
                throw new RuntimeException(String.format("[Evnono] The provided Integer value %d cannot be converted to internal equivalent RuntimeOS. Please report this crash to Evnono.", intValue));
        }
    }

    /**
     * Compare enum to an integer.
     *
     * @param intValue integer value to compare with
     * @return true if {@code intValue} matches this enum, else false
     */
    public boolean compare(int intValue) {
        // True only for this constant's own code, for example ANDROID.compare(1).
        return value == intValue;
    }

    public int getValue() {
        return value;
    }
}
