package com.evnono.clearvrnativerendererplugin.enums;

/**
 * Enum representing the types of textures used in rendering. 
 * 
 */
public enum TextureType {

    /**
     * Represents a 2D texture.
     */
    TEXTURE_2D(0),

    /**
     * Represents a GL_TEXTURE_EXTERNAL_OES texture.
     */
    OES_TEXTURE(1);

    /**
     * The integer codes 0 and 1 are what fromRawValue accepts, so keep both in sync when adding a
     * type.
     */
    private final int value;

    /**
     * Constructs a new TextureType instance.
     * 
     * @param value The integer value associated with the texture type.
     */
    TextureType(int value) {
        this.value = value;
    }

    /**
     * Converts a raw integer value to its corresponding TextureType.
     * 
     * @param raw The raw integer value to be converted.
     * @return The corresponding TextureType.
     * @throws RuntimeException If the raw value cannot be converted.
     */
    public static TextureType fromRawValue(int raw) {
        switch (raw) {
            case 0:
                return TEXTURE_2D;

            case 1:
                return OES_TEXTURE;

            // Only 0 and 1 are valid; any other code throws instead of falling back to TEXTURE_2D.
            default:
                throw new RuntimeException(String.format("[Evnono] The provided Integer value %d cannot be converted to internal equivalent TextureType. Please report this crash to Evnono.", raw));
        }
    }

    /**
     * Compares the raw value to the enum's internal value.
     * 
     * @param raw The integer to compare with the enum's value.
     * @return True if the raw value matches the enum's value, otherwise false.
     */
    public boolean compare(int raw) {
        return value == raw;
    }

    /**
     * Gets the integer value associated with the texture type.
     * 
     * @return The integer value of the texture type.
     */
    public int getValue() {
        return value;
    }
}
