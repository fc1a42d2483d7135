package com.evnono.clearvrnativerendererplugin.enums;

/**
 * Enum representing the different possible binding types for the decoder surface.
 */
public enum DecoderSurfaceBindingType {
    /**
     * The integer values here are the raw codes accepted by fromRawValue; changing one requires
     * changing the matching case there.
     */
    DIRECT(0),

    INDIRECT(1);

    private final int value;

    DecoderSurfaceBindingType(int value) {
        this.value = value;
    }

    /**
     * Converts a raw integer value to a {@link DecoderSurfaceBindingType}.
     *
     * @param raw The raw integer value to be converted.
     * @return The corresponding `DecoderSurfaceBindingType`.
     * @throws RuntimeException if the raw value does not match any known binding type.
     */
    public static DecoderSurfaceBindingType fromRawValue(int raw) {
        // Each case must match the constructor argument of its constant, since getValue and
        // fromRawValue are meant to round-trip.
        switch (raw) {
            case 0:
                return DIRECT;

            case 1:
                return INDIRECT;

            // Any value other than 0 or 1 is rejected rather than defaulted, so unknown codes fail
            // loudly.
            default:
                throw new RuntimeException(String.format("[Evnono] The provided Integer value %d cannot be converted to internal equivalent DecoderSurfaceBindingType. Please report this crash to Evnono.", raw));
        }
    }

    /**
     * Compares the enum's value with an integer.
     *
     * @param raw The integer to compare with the enum's value.
     * @return true if the raw value matches the enum's value, false otherwise.
     */
    public boolean compare(int raw) {
        return value == raw;
    }

    /**
     * Returns the raw integer value of the enum.
     *
     * @return The integer value.
     */
    public int getValue() {
        return value;
    }
}
