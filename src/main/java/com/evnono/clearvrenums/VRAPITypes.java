package com.evnono.clearvrenums;

/**
 * Determines which type of VR API is used.
 */
public enum VRAPITypes {
	/**
	 * No known VR API.
	 */
	Unknown ( 0 ),
	/**
	 * OculusVR API.
	 */
	OculusVR ( 1 ),
	/**
	 * OpenVR API.
	 */
	OpenVR ( 2 );

	/**
	 * Exposed only as an integer; there is no reverse lookup, so callers cannot turn a stored
	 * value back into a constant through this enum.
	 */
	final int value;

	VRAPITypes( int value ) {
		this.value = value;
	}

	@SuppressWarnings ( "unused" )
	public final int getValue() {
		return this.value;
	}
}
