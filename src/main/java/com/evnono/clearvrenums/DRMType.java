package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

import java.util.UUID;

/**
 * All constants except Widevine share the same all-zero UUID and an empty mimetype, so isEqual and
 * getUUID cannot tell those types apart.
 */
public enum DRMType {
	/**
	 * Content is DRM encrypted but the DRM type is not specified / unknown.
	 */
	Unspecified(new UUID(0, 0L), ""),
	/**
	 * Content is not DRM encrypted but does require the source to be decrypted. For the decryption to work we require a key.
	 */
	TBD(new UUID(0, 0L), ""),
	/**
	 * Content is not DRM encrypted.
	 */
	None(new UUID(0, 0L), ""),
	/**
	 * Content is HLS AES-128 encrypted.
	 */
	HLSAES128(new UUID(0, 0L), ""),
	/**
	 * Content is HLS SAMPLE-AES encrypted.
	 */
	HLSSampleAES(new UUID(0, 0L), ""),
	/**
	 * Content is DRM encrypted using PlayReady.
	 */
	Playready(new UUID(0, 0L), ""),

	/**
	 * Content is DRM encrypted using Widevine.
	 */
	Widevine (new UUID(-1301668207276963122L, -6645017420763422227L), "video/mp4");

	/**
	 * Only Widevine has a system-specific UUID and mimetype; other types should not be looked up
	 * by UUID.
	 */
	final UUID uuid;
	final String mimetype;

	/**
	 * @param uuid The UUID of the DRM type
	 * @param mimetype The mimetype of the DRM type
	 */
	DRMType(UUID uuid, String mimetype) {
		this.uuid = uuid;
		this.mimetype = mimetype;
	}

	/**
	 * Returns the mime type of the DRM type
	 * @return the mime type, empty if none
	 */
	public String getMimetype() {
		return this.mimetype;
	}

	public UUID getUUID() {
		return this.uuid;
	}

	public String getUUIDAsString() {
		return this.uuid.toString();
	}

	/**
	 * Compares against the lowercase hyphenated form that UUID.toString produces, so uppercase
	 * input never matches. Every non-Widevine constant matches the same all-zero string.
	 */
	public boolean isEqual(String UUIDAsString) {
		return getUUIDAsString().equals(UUIDAsString);
	}

	/**
	 * Overrides the default so the log output also shows the mimetype. Code that expects toString
	 * to equal name() should use name() instead.
	 */
	@Override
	public String toString() {
		return this.name() + ", DRM mimetype: '" + this.mimetype + "'";
	}

	/**
	 * Protobuf's UNRECOGNIZED maps to Unspecified instead of throwing. A null argument throws
	 * NullPointerException from the switch.
	 */
	public static DRMType fromCoreDRMType(Core.DRMType CoreDRMType) {
		switch (CoreDRMType) {
			case DRM_TYPE_UNSPECIFIED: return Unspecified;
			case DRM_TYPE_TBD: return TBD;
			case DRM_TYPE_NONE: return None;
			case DRM_TYPE_HLS_AES_128: return HLSAES128;
			case DRM_TYPE_HLS_SAMPLE_AES: return HLSSampleAES;
			case DRM_TYPE_PLAYREADY: return Playready;
			case DRM_TYPE_WIDEVINE: return Widevine;
			case UNRECOGNIZED: return Unspecified;
		}
		throw new RuntimeException("[ClearVR] Core Protobuf DRMType cannot be converted to mediaflow equivalent. Please report this crash to Evnono.");
	}

	public Core.DRMType getAsCoreDRMType() {
		switch (this) {
			case Unspecified: return Core.DRMType.DRM_TYPE_UNSPECIFIED;
			case TBD: return Core.DRMType.DRM_TYPE_TBD;
			case None: return Core.DRMType.DRM_TYPE_NONE;
			case HLSAES128: return Core.DRMType.DRM_TYPE_HLS_AES_128;
			case HLSSampleAES: return Core.DRMType.DRM_TYPE_HLS_SAMPLE_AES;
			case Playready: return Core.DRMType.DRM_TYPE_PLAYREADY;
			case Widevine: return Core.DRMType.DRM_TYPE_WIDEVINE;
		}
		// Reached only if a constant is added without a case above.
		throw new RuntimeException("[ClearVR] DRMType cannot be converted to Core Protobuf equivalent. Please report this crash to Evnono.");
	}
}
