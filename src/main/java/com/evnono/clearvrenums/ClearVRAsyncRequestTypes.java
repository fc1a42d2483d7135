package com.evnono.clearvrenums;

/**
 * Codes are not contiguous (2, 9, 11 and 12 are unused), so values must be looked up by code,
 * never by ordinal.
 */
public enum ClearVRAsyncRequestTypes {
	Unknown(0),
	Initialize(1),
	PrepareContentForPlayout(3),
	Start(4),
	Pause(5),
	Unpause(6),
	Seek(7),
	Stop(8),
	SwitchContent(10),
	CallCore(13),

	// clearvr-player specific values:
	/** 
	 * The request to initialize ClearVRPlayer 
	 */
	ClearVRPlayerInitialize (999);

	// Stores the integer value of the current enum value
	final int value;

	// Constructor - sets the value
	ClearVRAsyncRequestTypes(int value) {
		this.value = value;
	}

	// Getter
	public int getValue() {
		return this.value;
	}
}
