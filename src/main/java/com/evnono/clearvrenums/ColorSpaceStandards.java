package com.evnono.clearvrenums;

/**
 * Value 0 means no standard was specified, so a zero-initialised field reads as Unspecified.
 */
public enum ColorSpaceStandards {
	/**
	 * We have not specified a color space standard.
	 */
	Unspecified(0),
	BT709(1),
	BT601(2),
	BT2020_NCL(3),
	BT2020_CL(4);

	final int value;

	// Constructor - sets the value
	ColorSpaceStandards(int value) {
		this.value = value;
	}

	// Getter
	public final int getValue() {
		return this.value;
	}
}
