/*
 * Pairs each DRM kind with a UUID and a MIME type, and converts between these constants and the
 * Core protobuf DRMType in both directions. getUUIDAsString feeds isEqual, which compares UUID
 * text against a caller string. toString reports the constant name with its MIME type.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

import java.util.UUID;

public enum DRMTypes {
    Unspecified(new UUID(0L, 0L), ""),
    TBD(new UUID(0L, 0L), ""),
    None(new UUID(0L, 0L), ""),
    HLSAES128(new UUID(0L, 0L), ""),
    HLSSampleAES(new UUID(0L, 0L), ""),
    PlayReady(new UUID(0L, 0L), ""),
    Widevine(new UUID(-1301668207276963122L, -6645017420763422227L), "video/mp4");

    final UUID uuid;
    final String mimetype;

    DRMTypes(UUID uuid, String mimetype) {
        this.uuid = uuid;
        this.mimetype = mimetype;
    }

    public UUID getUUID() {
        return this.uuid;
    }

    public String getUUIDAsString() {
        return this.uuid.toString();
    }

    /**
     * Compares the text from UUID.toString, which is lowercase and hyphenated, by exact String
     * equality, so an uppercase or brace-wrapped string never matches and a null argument returns
     * false.
     */
    public boolean isEqual(String uuid) {
        return this.getUUIDAsString().equals(uuid);
    }

    public String getMimetype() {
        return this.mimetype;
    }

    @Override
    public String toString() {
        return String.format("%s, DRM mimetype: '%s'", name(), this.mimetype);
    }

    // Get this name as a Core Protobuf enum
    public Core.DRMType getAsCoreDRMType() {
        // Each of the seven constants has its own case, so the default throw is reached only if a
        // constant is added without a matching case here.
        switch (this) {
            case Unspecified:
                return Core.DRMType.DRM_TYPE_UNSPECIFIED;
            case TBD:
                return Core.DRMType.DRM_TYPE_TBD;
            case None:
                return Core.DRMType.DRM_TYPE_NONE;
            case HLSAES128:
                return Core.DRMType.DRM_TYPE_HLS_AES_128;
            case HLSSampleAES:
                return Core.DRMType.DRM_TYPE_HLS_SAMPLE_AES;
            case PlayReady:
                return Core.DRMType.DRM_TYPE_PLAYREADY;
            case Widevine:
                return Core.DRMType.DRM_TYPE_WIDEVINE;
            default:
                throw new RuntimeException("[ClearVR] DRMType cannot be converted to Core Protobuf equivalent. Please report this crash to Evnono.");
        }
    }

    // Create a DRMTypes from a Core Protobuf enum
    public static DRMTypes fromCoreDRMType(Core.DRMType drmType) {
        switch (drmType) {
            case DRM_TYPE_TBD:
                return TBD;
            case DRM_TYPE_NONE:
                return None;
            case DRM_TYPE_HLS_AES_128:
                return HLSAES128;
            case DRM_TYPE_HLS_SAMPLE_AES:
                return HLSSampleAES;
            case DRM_TYPE_PLAYREADY:
                return PlayReady;
            case DRM_TYPE_WIDEVINE:
                return Widevine;
            // UNRECOGNIZED, which protobuf gives for a number outside the known enum values, folds
            // into Unspecified rather than throwing, so an unknown Core number degrades quietly.
            case DRM_TYPE_UNSPECIFIED:
            case UNRECOGNIZED:
                return Unspecified;
            // Reached only for a Core value that has no case above.
            default: {
                throw new RuntimeException("[ClearVR] Core Protobuf DRMType cannot be converted to mediaflow equivalent. Please report this crash to Evnono.");
            }
        }
    }
}
