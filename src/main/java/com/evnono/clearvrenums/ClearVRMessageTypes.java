/*
 * Gives message severities fixed integer codes, NOT_SPECIFIED at -1 through INFO at 2.
 */
package com.evnono.clearvrenums;

public enum ClearVRMessageTypes {
	NOT_SPECIFIED (-1),
	FATAL_ERROR (0),
	WARNING (1),
	INFO (2);

	final int value;

	// Constructor - sets the value
	ClearVRMessageTypes(int value) {
		this.value = value;
	}

	// Getter
	public int getValue() {
		return this.value;
	}
}
