/*
 * Converts codec families between this enum, int codes 0 to 3 and the Core wrapper's enum.
 * UNSPECIFIED holds 0, and each conversion throws a RuntimeException on an unmatched value rather
 * than falling back to UNSPECIFIED.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Video codec types.
 */
public enum VideoCodecType {
	UNSPECIFIED ( 0 ),
	H264 ( 1 ),
	H265 ( 2 ),
	AV1 ( 3 );

	private final int value;

	VideoCodecType(int value ) {
		this.value = value;
	}

	public static VideoCodecType fromCoreVideoCodecType( Core.VideoCodecType in ) {
		// Null input throws NullPointerException at the switch, and a Core constant with no case
		// reaches the default throw.
		switch ( in ) {
			case VIDEO_CODEC_TYPE_UNSPECIFIED:
				return UNSPECIFIED;
			case VIDEO_CODEC_TYPE_H264:
				return H264;
			case VIDEO_CODEC_TYPE_H265:
				return H265;
			case VIDEO_CODEC_TYPE_AV1:
				return AV1;
			default:
				throw new RuntimeException( "[Evnono] Core.VideoCodecType." + in + " cannot be converted to internal equivalent. Please report this crash to Evnono." );
		}
	}

	public static VideoCodecType fromInt( int in ) {
		switch ( in ) {
			case 0:
				return UNSPECIFIED;
			case 1:
				return H264;
			case 2:
				return H265;
			case 3:
				return AV1;
			default:
				// Reached for any number outside 0 to 3, such as fromInt(4).
				throw new RuntimeException( String.format( "[Evnono] The provided Integer value %d cannot be converted to internal equivalent VideoCodecType. Please report this crash to Evnono.", in ) );
		}
	}

	public boolean compare( int in ) {
		return this.value == in;
	}

	public Core.VideoCodecType getAsCoreVideoCodecType() {
		// There is no default here, so a constant with no case exits the switch and hits the throw
		// below.
		switch ( this ) {
			case UNSPECIFIED:
				return Core.VideoCodecType.VIDEO_CODEC_TYPE_UNSPECIFIED;
			case H264:
				return Core.VideoCodecType.VIDEO_CODEC_TYPE_H264;
			case H265:
				return Core.VideoCodecType.VIDEO_CODEC_TYPE_H265;
			case AV1:
				return Core.VideoCodecType.VIDEO_CODEC_TYPE_AV1;
		}
		throw new RuntimeException( "[Evnono] VideoCodecType." + this + " cannot be converted to internal equivalent. Please report this crash to Evnono." );
	}

	public int getValue() {
		return this.value;
	}
}
