/*
 * Converts a content format between the SDK enum, its integer code and the Core.ContentType
 * constant, falling back to Unknown wherever a code or value has no match.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * The streaming format of a piece of content. Unknown leaves the format to be detected.
 */
public enum ContentType {
	Unknown ( 0 ),
	DASH ( 1 ),
	HLS ( 2 ),
	PROGRESSIVE_MP4 ( 3 );

	private final int value;

	ContentType(int value ) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	public Core.ContentType toCoreContentType() {
		// Unknown has no case of its own and lands in default, as would any constant added without
		// a case here.
		switch ( this ) {
			case DASH:
				return Core.ContentType.CONTENT_TYPE_DASH;
			case HLS:
				return Core.ContentType.CONTENT_TYPE_HLS;
			case PROGRESSIVE_MP4:
				return Core.ContentType.CONTENT_TYPE_PROGRESSIVE_MP4;
			default:
				return Core.ContentType.CONTENT_TYPE_UNKNOWN;
		}
	}

	/**
	 * An unknown value gives Unknown.
	 */
	public static ContentType getClearVRContentTypeFromQuasaRioValue( int in ) {
		// Scans the constants for a matching code: 2 gives HLS, while 7 or -1 gives Unknown.
		for ( ContentType contentType : values() ) {
			if ( contentType.value == in ) {
				return contentType;
			}
		}
		return Unknown;
	}

	public static ContentType fromInt( int in ) {
		return getClearVRContentTypeFromQuasaRioValue( in );
	}
}
