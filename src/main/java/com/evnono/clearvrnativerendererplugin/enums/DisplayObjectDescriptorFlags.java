package com.evnono.clearvrnativerendererplugin.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation interface defining various flags for describing display object states.
 * These flags help track changes and states in the display object lifecycle.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DisplayObjectDescriptorFlags {
    /**
     * Indicates an unknown state for the display object.
     */
    static final int Unknown = 0;

    /**
     * Indicates that the display object has been created.
     */
    static final int Created = 1;

    /**
     * Indicates that the mesh of the display object has been updated.
     */
    static final int MeshUpdated = (Created << 1);

    /**
     * Indicates that the mesh of the display object has changed.
     */
    static final int MeshChanged = (Created << 2);

    /**
     * Indicates that the texture has been latched into the display object.
     */
    static final int TextureLatched = (Created << 3);

    /**
     * Indicates that the texture of the display object has been updated.
     */
    static final int TextureUpdated = (Created << 4);

    /**
     * Indicates that the texture of the display object has changed.
     */
    static final int TextureChanged = (Created << 5);

    /**
     * Indicates that the active state of the display object has changed.
     */
    static final int ActiveStateChanged = (Created << 6);

    /**
     * Indicates that the feed index of the display object has changed.
     */
    static final int FeedIndexChanged = (Created << 7);

    /**
     * Indicates that the class type of the display object has changed.
     */
    static final int ClassTypeChanged = (Created << 8);

    /**
     * Indicates that the shader parameters of the display object have changed.
     */
    static final int ShaderParameterChanged = (Created << 9);

    /**
     * Indicates that vertex data is uploaded late.
     */
    static final int LateVertexUpload = (Created << 10);

    /**
     * Indicates that the texture is latched late.
     */
    static final int LateTextureLatch = (Created << 11);

    /**
     * Indicates that the display object is awaiting a texture latch.
     */
    static final int AwaitingTextureLatch = (Created << 12);

    /**
     * Indicates that the 10-bit state of the display object has changed.
     */
    static final int Is10BitChanged = (Created << 13);

    /**
     * Indicates that the HDR10 state of the display object has changed.
     */
    static final int IsHDR10Changed = (Created << 14);

    /**
     * Indicates that the HLG (Hybrid Log-Gamma) state of the display object has changed.
     */
    static final int IsHLGChanged = (Created << 15);

    /**
     * Indicates that the tilt state of the display object has changed.
     */
    static final int IsTiltChanged = (Created << 18);

    /**
     * Indicates that the shader parameter change only concerns the texture ID, as opposed to the parameters used by the shader.
     */
    static final int OnlyTextureIDShaderParameterChanged = (Created << 16);
}
