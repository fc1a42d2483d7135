package com.evnono.clearvrenums;

/**
 * @exclude
 */
public enum TextureLayout {
    /**
     * The numbers are 0 to 2, in step with the cases in fromRawValue.
     */
    DEFAULT_LAYOUT(0),
    ALPHA_BOTTOM(1),
    ALPHA_RIGHT(2);

    private final int
            value;

    /**
     * Enum constructor.
     *
     * @param value the value of this enum
     */
    TextureLayout(int value) {
        this.value = value;
    }

    /**
     * Create TextureLayout based on integer value.
     *
     * @param intValue integer value that you want translated to enum object
     * @return enum that matches the integer value
     * @throws RuntimeException if integer value does not have matching {@link TextureLayout}
     */
    public static TextureLayout fromRawValue(int intValue) {
        // Any value outside 0 to 2 throws instead of falling back to DEFAULT_LAYOUT.
        switch (intValue) {
            case 0:
                return DEFAULT_LAYOUT;
            case 1:
                return ALPHA_BOTTOM;
            case 2:
                return ALPHA_RIGHT;

            default:
                throw new RuntimeException(String.format("[Evnono] The provided Integer value %d cannot be converted to internal equivalent TextureLayout. Please report this crash to Evnono.", intValue));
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
