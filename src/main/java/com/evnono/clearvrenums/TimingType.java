/*
 * Maps time-source kinds between this enum, int codes and the Core wrapper's enum. Every lookup
 * here falls back to CONTENT_TIME when nothing matches, rather than throwing.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Defines what type of time source is used.
 */
public enum TimingType {

	/**
	 * Timestamp of the content.
	 */
	CONTENT_TIME ( 1 ),

	/**
	 * Position relative to the live edge.
	 */
	LIVE_EDGE ( 6 ),

	/**
	 * Wallclock time.
	 */
	WALLCLOCK_TIME ( 2 ),

	/**
	 * Relative time.
	 */
	RELATIVE_TIME ( 3 ),

	/**
	 * Time of a scheduled on-demand playout.
	 */
	SCHEDULED_ON_DEMAND ( 5 ),

	/**
	 * Time within a timeshift window.
	 */
	TIMESHIFT ( 7 );

	/**
	 * Codes are not in declaration order and skip 4: CONTENT_TIME 1, WALLCLOCK_TIME 2,
	 * RELATIVE_TIME 3, SCHEDULED_ON_DEMAND 5, LIVE_EDGE 6, TIMESHIFT 7.
	 */
	int value;

	TimingType( int value ) {
		this.value = value;
	}

	/**
	 * Takes a long, so the int passed by getTimingType is widened before the equality check.
	 */
	private boolean compare( long in ) {
		return this.value == in;
	}

	public static TimingType getCoreTimingTypeAsTimingTypes( Core.TimingType in ) {
		switch ( in ) {
			case TIMING_TYPE_WALLCLOCK_TIME:
				return WALLCLOCK_TIME;
			case TIMING_TYPE_LIVE_EDGE:
				return LIVE_EDGE;
			case TIMING_TYPE_RELATIVE_TIME:
				return RELATIVE_TIME;
			case TIMING_TYPE_CONTENT_TIME:
				return CONTENT_TIME;
			case TIMING_TYPE_SCHEDULED_ON_DEMAND:
				return SCHEDULED_ON_DEMAND;
			case TIMING_TYPE_TIMESHIFT:
				return TIMESHIFT;
			default:
				// Any non-null Core constant without a case above yields CONTENT_TIME rather than
				// an exception.
				return CONTENT_TIME;
		}
	}

	public static TimingType getTimingType( int value ) {
		// Linear scan over values(). getTimingType(4) and getTimingType(0) match nothing and both
		// return CONTENT_TIME.
		for ( TimingType c : TimingType.values() ) {
			if ( c.compare( value ) ) {
				return c;
			}
		}
		return CONTENT_TIME;
	}

	public Core.TimingType getAsCoreProtobuf() {
		switch ( this ) {
			case CONTENT_TIME:
				return Core.TimingType.TIMING_TYPE_CONTENT_TIME;
			case LIVE_EDGE:
				return Core.TimingType.TIMING_TYPE_LIVE_EDGE;
			case WALLCLOCK_TIME:
				return Core.TimingType.TIMING_TYPE_WALLCLOCK_TIME;
			case RELATIVE_TIME:
				return Core.TimingType.TIMING_TYPE_RELATIVE_TIME;
			case SCHEDULED_ON_DEMAND:
				return Core.TimingType.TIMING_TYPE_SCHEDULED_ON_DEMAND;
			case TIMESHIFT:
				return Core.TimingType.TIMING_TYPE_TIMESHIFT;
			default:
				return Core.TimingType.TIMING_TYPE_CONTENT_TIME;
		}
	}

	@SuppressWarnings ( "unused" )
	public int getValue() {
		return this.value;
	}

}
