package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Defines the type of transition between two playables in the player.
 */
public enum TransitionType {
	/**
	 * The playable will transition in a continuous fashion.
	 */
	Continuous ( 0 ),
	/**
	 * The playable will cut to the other playable.
	 */
	Fast ( 1 );

	/**
	 * Continuous is 0 and Fast is 1, while Core names them SMOOTH and FAST.
	 */
	final int value;

	TransitionType( int value ) {
		this.value = value;
	}

	private boolean compare( long in ) {
		return this.value == in;
	}

	/**
	 * Core SMOOTH maps to Continuous; any other Core value falls back to Fast rather than
	 * throwing.
	 */
	public static TransitionType fromCoreProtobuf( Core.TransitionType in ) {
		switch ( in ) {
			case FAST:
				return Fast;
			case SMOOTH:
				return Continuous;
			default:
				return Fast;
		}
	}


	/**
	 * Values other than 0 and 1 yield Fast.
	 */
	public static TransitionType getTransitionType( int value ) {
		for ( TransitionType c : TransitionType.values() ) {
			if ( c.compare( value ) ) {
				return c;
			}
		}
		return Fast;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * The return after the switch is reached only for a constant with no case, and falls back to
	 * FAST.
	 */
	public Core.TransitionType toCoreProtobuf() {
		switch ( this ) {
			case Fast:
				return Core.TransitionType.FAST;
			case Continuous:
				return Core.TransitionType.SMOOTH;
		}
		return Core.TransitionType.FAST;
	}


}
