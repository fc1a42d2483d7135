/*
 * Gives each texture blit mode a fixed integer from 0 to 6 in declaration order, readable through
 * the final getValue method.
 */
package com.evnono.clearvrenums;

public enum NRPTextureBlitModes {
    Unknown(0),
    Default(1),
    UVShufflingZeroCopy(2),
    UVShufflingCopy(3),
    OVROverlayCopy(4),
    OVROverlayZeroCopy(5),
    NativeAndroidDirectToView(6);

    final int value;

    NRPTextureBlitModes(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
