/*
 * Maps int codes 1 to 5 to video range kinds. There is no code 0, so getFromValue(0) throws, as
 * does any number above 5.
 */
package com.evnono.clearvrenums;

/**
 * Describes video range
 */
public enum VideoRange {
	VideoRangeSDR ( 1 ),
	VideoRangeHLG ( 2 ),
	VideoRangePQ ( 3 ),
	VideoRangeDolbyVision ( 4 ),
	VideoRangeHDR10Plus ( 5 );

	private final int value;

	VideoRange( int value ) {
		this.value = value;
	}

	public static VideoRange getFromValue( int in ) {
		switch ( in ) {
			case 1:
				return VideoRangeSDR;
			case 2:
				return VideoRangeHLG;
			case 3:
				return VideoRangePQ;
			case 4:
				return VideoRangeDolbyVision;
			case 5:
				return VideoRangeHDR10Plus;
			default:
				throw new RuntimeException( "[Evnono] VideoRange." + in + " cannot be converted to Core Protobuf equivalent. Please report this crash to Evnono." );
		}
	}

	/**
	 * True when the argument equals this constant's code, for example VideoRangePQ.compare(3).
	 */
	public boolean compare( int in ) {
		return this.value == in;
	}

	public int getValue() {
		return this.value;
	}
}
