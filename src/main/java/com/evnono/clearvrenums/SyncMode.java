/*
 * Converts the two sync modes to and from Core.SyncMode with mirrored switches; a Core value
 * without a case throws RuntimeException.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrcorewrapper.StringConcat3;

/**
 * @exclude
 */
public enum SyncMode {
    PlaybackRate,
    Seek;

    public static SyncMode fromCoreProtobuf(Core.SyncMode coreValue) {
        switch (coreValue) {
            case PLAYBACK_RATE:
                return PlaybackRate;
            case SEEK:
                return Seek;

            default:
                // StringConcat3 builds the message from three parts, with the Core value's
                // toString in the middle.
                throw new RuntimeException(StringConcat3.concat("[ClearVR] Core Protobuf SyncMode ", coreValue.toString(), " cannot be converted to internal equivalent. Please report this crash to Evnono."));
        }
    }

    public Core.SyncMode toCoreProtobuf() {
        switch (this) {
            case PlaybackRate:
                return Core.SyncMode.PLAYBACK_RATE;
            case Seek:
                return Core.SyncMode.SEEK;

            // Only reachable if a mode is added here without a case.
            default:
                throw new RuntimeException("[ClearVR] SyncMode " + this + " cannot be converted to Core Protobuf equivalent. Please report this crash to Evnono.");
        }
    }
}
