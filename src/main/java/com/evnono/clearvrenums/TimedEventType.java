/*
 * Translates timed-event kinds between this enum, their int codes and the Core wrapper's enum.
 * Each of the three conversions throws a RuntimeException on input it has no case for, instead of
 * picking a default.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Indicates which type of timed event it is.
 */
public enum TimedEventType {
	PERIODIC ( 0 ),   // Repeats at an interval
	BOUNDARY ( 1 ); // Occurs at a single boundary

	/**
	 * The integer code is fixed per constant: PERIODIC is 0 and BOUNDARY is 1, and both fromInt
	 * and compare rely on these numbers.
	 */
	private final int value;

	TimedEventType(int value ) {
		this.value = value;
	}

	public static TimedEventType fromCoreTimedEventType( Core.TimedEventType in ) {
		// Switching on a null argument throws NullPointerException before any case is tried.
		switch ( in ) {
			case TIMED_EVENT_TYPE_PERIODIC:
				return PERIODIC;
			case TIMED_EVENT_TYPE_BOUNDARY:
				return BOUNDARY;
			default:
				throw new RuntimeException( "[Evnono] Core.TimedEventType." + in + " cannot be converted to internal equivalent. Please report this crash to Evnono." );
		}
	}

	public static TimedEventType fromInt( int in ) {
		switch ( in ) {
			case 0:
				return PERIODIC;
			case 1:
				return BOUNDARY;
			default:
				// Any code outside 0 and 1, such as fromInt(2), ends here.
				throw new RuntimeException( String.format( "[Evnono] The provided Integer value %d cannot be converted to internal equivalent TimedEventType. Please report this crash to Evnono.", in ) );
		}
	}

	public boolean compare( int in ) {
		return this.value == in;
	}

	public Core.TimedEventType getAsCoreTimedEventType() {
		switch ( this ) {
			case PERIODIC:
				return Core.TimedEventType.TIMED_EVENT_TYPE_PERIODIC;
			case BOUNDARY:
				return Core.TimedEventType.TIMED_EVENT_TYPE_BOUNDARY;
			default:
				throw new RuntimeException( "[Evnono] TimedEventType." + this + " cannot be converted to internal equivalent. Please report this crash to Evnono." );
		}
	}

	@SuppressWarnings ( "unused" )
	public int getValue() {
		return this.value;
	}
}
