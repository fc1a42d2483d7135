package com.evnono.clearvrnativerendererplugin.enums;

/**
 * Enum representing various flags for external rendering draw operations.
 */
public enum ExternalRenderingDrawFlags {

    /**
     * Values are bit flags except UNSET, so fromRawValue only maps a single flag and a combined
     * value such as 0x9 throws.
     */
    UNSET(0),

    /**
     * Indicates that the external rendering surface has been created.
     */
    CREATED(0x1),

    TEXTURE_UPDATED(0x8),

    /**
     * Indicates that the swapchain of the scene object has changed.
     */
    SCENE_SWAPCHAIN_CHANGED(0x00020000);

    private final int value;

    ExternalRenderingDrawFlags(int value) {
        this.value = value;
    }

    /**
     * Converts a raw integer value to a corresponding {@link ExternalRenderingDrawFlags}.
     *
     * @param raw The raw integer value of the enum.
     * @return The corresponding {@link ExternalRenderingDrawFlags}.
     * @throws RuntimeException if the raw value does not match any enum value.
     */
    public static ExternalRenderingDrawFlags fromRawValue(int raw) {
        // Case order does not matter; every case must equal its constant's constructor argument to
        // keep getValue and fromRawValue consistent.
        switch (raw) {
            case 1:
                return CREATED;

            case 0:
                return UNSET;

            case 0x8:
                return TEXTURE_UPDATED;

            case 0x00020000:
                return SCENE_SWAPCHAIN_CHANGED;

            // Combined flag masks and unknown bits land here and throw instead of being split into
            // separate flags.
            default:
                throw new RuntimeException(String.format("[Evnono] The provided Integer value %d cannot be converted to internal equivalent ExternalRenderingDrawFlags. Please report this crash to Evnono.", raw));
        }
    }

    /**
     * Compares the enum's value with a given integer.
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
     * @return The integer value of the enum.
     */
    public int getValue() {
        return value;
    }
}
