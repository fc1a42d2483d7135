package com.evnono.clearvrnativerendererplugin.enums;

/**
 * Enum representing different mesh types for display objects.
 */
public enum MeshTypes {

    /**
     * Represents an unknown mesh type.
     */
    MeshTypeUnknown(0),
 
    /**
     * Represents a cubemap mesh type.
     */
    MeshTypeCubemap(1),
 
    /**
     * Represents a planar mesh type.
     */
    MeshTypePlanar(2),
 
    /**
     * Represents a 180 degree cubemap mesh type.
     */
    MeshTypeCubemap180(3),
 
    /**
     * Represents an equirectangular projection mesh type.
     */
    MeshTypeERP(4),
 
    /**
     * Represents a 180 degree equirectangular projection mesh type.
     */
    MeshTypeERP180(5),
 
    /**
     * Represents a rectilinear mesh type.
     */
    MeshTypeRectilinear(6),
 
    /**
     * Represents a fish-eye mesh type.
     */
    MeshTypeFishEye(7);

    /**
 * Constructs a new MeshTypes instance.
 *
 * @param value The integer value associated with the mesh type.
 */

    MeshTypes(int value) {
        // The value equals the declaration position of each constant; reordering constants keeps
        // values but any code relying on ordinal would diverge.
        this.value = value;
    }

    /**
 * Gets the integer value associated with the mesh type.
 *
 * @return The integer value of the mesh type.
 */

    public int getValue() {
        return value;
    }

    // Instance variable to store the internal value of each enum constant.
    final int value;
}
