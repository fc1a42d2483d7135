package com.evnono.clearvrenums;

/**
 * The numbers rise with severity from NORMAL to CRITICAL, and 0 means the level is not known.
 */
public enum ThermalLevel {
    UNKNOWN(0),
	NORMAL(1),
	ELEVATED(2),
	THROTTLED(3),
	CRITICAL(4),
	;

    private final int
            value;

    /**
     * Enum constructor.
     *
     * @param value the value of this enum
     */
    ThermalLevel(int value) {
        this.value = value;
    }

    /**
     * Create ThermalLevel based on integer value.
     *
     * @param intValue integer value that you want translated to enum object
     * @return enum that matches the integer value
     * @throws RuntimeException if integer value does not have matching {@link ThermalLevel}
     */
    public static ThermalLevel fromRawValue(int intValue) {

        // Any value outside 0 to 4 throws instead of returning UNKNOWN.
        switch (intValue) {
            case 0x0:
                return UNKNOWN;
            case 0x1:
                return NORMAL;
            case 0x2:
                return ELEVATED;
            case 0x3:
                return THROTTLED;
            case 0x4:
                return CRITICAL;

            default:
                throw new RuntimeException(String.format("[Evnono] The provided Integer value %d cannot be converted to internal equivalent ThermalLevel. Please report this crash to Evnono.", intValue));
        }
    }

    /**
     * Compare enum to an integer.
     *
     * @param intValue integer value to compare with
     * @return true if {@code intValue} matches this enum, else false
     */
    public boolean compare(int intValue) {
        // Compares with the stored number, not the ordinal.
        return value == intValue;
    }

    /**
     * Return enum value in integer type.
     *
     * @return integer value representing this enum
     */
    public int getValue() {
        return value;
    }
}
