/*
 * Converts video codec profiles between this enum, int codes and the Core wrapper's enum. Codes
 * are grouped by codec family, with gaps between the groups: UNKNOWN is 0, H.265 profiles take 1
 * to 6, H.264 profiles 10 to 18 and AV1 profiles 20 to 22. fromInt and fromCoreVideoCodecProfile
 * mirror the constant list by hand, and getAsCoreVideoCodecProfile reverses the Core mapping, so
 * adding a profile means editing the declaration and all three switches. Each conversion throws a
 * RuntimeException rather than returning UNKNOWN when it finds no match.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Video codec profiles.
 */
public enum VideoCodecProfile {
	UNKNOWN ( 0 ),
	H265_MAIN ( 1 ),
	H265_MAIN10 ( 2 ),
	H265_MAIN12 ( 3 ),
	H265_MAIN_STILL ( 4 ),
	H265_MAIN10_HDR10 ( 5 ),
	H265_MAIN10_HDR10_PLUS ( 6 ),
	H264_CONSTRAINED_BASELINE ( 10 ),
	H264_BASELINE ( 11 ),
	H264_EXTENDED_PROFILE ( 12 ),
	H264_MAIN ( 13 ),
	H264_HIGH ( 14 ),
	H264_HIGH10 ( 15 ),
	H264_HIGH422 ( 16 ),
	H264_HIGH444 ( 17 ),
	H264_CONSTRAINED_HIGH ( 18 ),
	AV1_MAIN ( 20 ),
	AV1_HIGH ( 21 ),
	AV1_PROFESSIONAL ( 22 );

	/**
	 * Holds the fixed code from the declaration, which getValue exposes and compare checks
	 * against. fromInt does not read this field and keeps its own copy of the numbers.
	 */
	private final int value;

	VideoCodecProfile(int value ) {
		this.value = value;
	}

	public static VideoCodecProfile fromCoreVideoCodecProfile( Core.VideoCodecProfile in ) {
		// A null argument throws NullPointerException at this switch. UNKNOWN is an explicit case,
		// so only Core constants missing from the list reach the default throw.
		switch ( in ) {
			case VIDEO_CODEC_PROFILE_UNKNOWN:
				return UNKNOWN;
			case VIDEO_CODEC_PROFILE_H265_MAIN:
				return H265_MAIN;
			case VIDEO_CODEC_PROFILE_H265_MAIN10:
				return H265_MAIN10;
			case VIDEO_CODEC_PROFILE_H265_MAIN12:
				return H265_MAIN12;
			case VIDEO_CODEC_PROFILE_H265_MAIN_STILL:
				return H265_MAIN_STILL;
			case VIDEO_CODEC_PROFILE_H265_MAIN10_HDR10:
				return H265_MAIN10_HDR10;
			case VIDEO_CODEC_PROFILE_H265_MAIN10_HDR10_PLUS:
				return H265_MAIN10_HDR10_PLUS;
			case VIDEO_CODEC_PROFILE_H264_CONSTRAINED_BASELINE:
				return H264_CONSTRAINED_BASELINE;
			case VIDEO_CODEC_PROFILE_H264_BASELINE:
				return H264_BASELINE;
			case VIDEO_CODEC_PROFILE_H264_EXTENDED_PROFILE:
				return H264_EXTENDED_PROFILE;
			case VIDEO_CODEC_PROFILE_H264_MAIN:
				return H264_MAIN;
			case VIDEO_CODEC_PROFILE_H264_HIGH:
				return H264_HIGH;
			case VIDEO_CODEC_PROFILE_H264_HIGH10:
				return H264_HIGH10;
			case VIDEO_CODEC_PROFILE_H264_HIGH422:
				return H264_HIGH422;
			case VIDEO_CODEC_PROFILE_H264_HIGH444:
				return H264_HIGH444;
			case VIDEO_CODEC_PROFILE_H264_CONSTRAINED_HIGH:
				return H264_CONSTRAINED_HIGH;
			case VIDEO_CODEC_PROFILE_AV1_MAIN:
				return AV1_MAIN;
			case VIDEO_CODEC_PROFILE_AV1_HIGH:
				return AV1_HIGH;
			case VIDEO_CODEC_PROFILE_AV1_PROFESSIONAL:
				return AV1_PROFESSIONAL;
			default:
				throw new RuntimeException( "[Evnono] Core.VideoCodecProfile." + in + " cannot be converted to internal equivalent. Please report this crash to Evnono." );
		}
	}

	public static VideoCodecProfile fromInt( int in ) {
		// Numbers inside the gaps are rejected rather than rounded to a neighbour: fromInt(7),
		// fromInt(19) and fromInt(23) all reach the default throw.
		switch ( in ) {
			case 0:
				return UNKNOWN;
			case 1:
				return H265_MAIN;
			case 2:
				return H265_MAIN10;
			case 3:
				return H265_MAIN12;
			case 4:
				return H265_MAIN_STILL;
			case 5:
				return H265_MAIN10_HDR10;
			case 6:
				return H265_MAIN10_HDR10_PLUS;
			case 10:
				return H264_CONSTRAINED_BASELINE;
			case 11:
				return H264_BASELINE;
			case 12:
				return H264_EXTENDED_PROFILE;
			case 13:
				return H264_MAIN;
			case 14:
				return H264_HIGH;
			case 15:
				return H264_HIGH10;
			case 16:
				return H264_HIGH422;
			case 17:
				return H264_HIGH444;
			case 18:
				return H264_CONSTRAINED_HIGH;
			case 20:
				return AV1_MAIN;
			case 21:
				return AV1_HIGH;
			case 22:
				return AV1_PROFESSIONAL;
			default:
				throw new RuntimeException( String.format( "[Evnono] The provided Integer value %d cannot be converted to internal equivalent VideoCodecProfile. Please report this crash to Evnono.", in ) );
		}
	}

	/**
	 * Compares the raw code only; for example H264_HIGH.compare(14) is true.
	 */
	public boolean compare( int in ) {
		return this.value == in;
	}

	public Core.VideoCodecProfile getAsCoreVideoCodecProfile() {
		// There is no default branch here, so a constant without a case leaves the switch and
		// reaches the throw after it.
		switch ( this ) {
			case UNKNOWN:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_UNKNOWN;
			case H265_MAIN:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H265_MAIN;
			case H265_MAIN10:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H265_MAIN10;
			case H265_MAIN12:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H265_MAIN12;
			case H265_MAIN_STILL:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H265_MAIN_STILL;
			case H265_MAIN10_HDR10:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H265_MAIN10_HDR10;
			case H265_MAIN10_HDR10_PLUS:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H265_MAIN10_HDR10_PLUS;
			case H264_CONSTRAINED_BASELINE:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H264_CONSTRAINED_BASELINE;
			case H264_BASELINE:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H264_BASELINE;
			case H264_EXTENDED_PROFILE:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H264_EXTENDED_PROFILE;
			case H264_MAIN:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H264_MAIN;
			case H264_HIGH:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H264_HIGH;
			case H264_HIGH10:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H264_HIGH10;
			case H264_HIGH422:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H264_HIGH422;
			case H264_HIGH444:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H264_HIGH444;
			case H264_CONSTRAINED_HIGH:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_H264_CONSTRAINED_HIGH;
			case AV1_MAIN:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_AV1_MAIN;
			case AV1_HIGH:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_AV1_HIGH;
			case AV1_PROFESSIONAL:
				return Core.VideoCodecProfile.VIDEO_CODEC_PROFILE_AV1_PROFESSIONAL;
		}
		// The message names the constant through its toString, which this enum does not override,
		// so it is the declared name.
		throw new RuntimeException( "[Evnono] VideoCodecProfile." + this + " cannot be converted to internal equivalent. Please report this crash to Evnono." );
	}

	@SuppressWarnings ( "unused" )
	public int getValue() {
		// Returns the code from the declaration, for example 20 for AV1_MAIN.
		return this.value;
	}
}
