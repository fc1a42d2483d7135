/*
 * Converts spoiler filtering modes in both directions between this enum, int codes 0 to 2 and the
 * Core wrapper's enum. A value with no matching case raises a RuntimeException, so callers must
 * pass only known codes or constants.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Controls which timeline events may be exposed, so that events later in the timeline can be withheld.
 */
public enum TimelineEventsSpoilerType {
	/**
	 * No events are filtered out.
	 */
	ALL ( 0 ),
	/**
	 * Only events at or before the current playback position.
	 */
	CURRENT_PAST ( 1 ),
	/**
	 * Only events before the furthest watched position.
	 */
	FURTHEST_WATCHED_PAST ( 2 );

	/**
	 * Holds the code given at declaration. fromInt repeats these numbers by hand, so a new
	 * constant needs a case added there and in both Core conversions.
	 */
	private final int value;

	TimelineEventsSpoilerType(int value ) {
		this.value = value;
	}

	public static TimelineEventsSpoilerType fromCoreTimelineEventsSpoilerType( Core.TimelineEventsSpoilerType in ) {
		// A null argument fails with NullPointerException at the switch, and a Core constant with
		// no case here falls to default and throws.
		switch ( in ) {
			case TIMELINE_EVENTS_SPOILER_TYPE_ALL:
				return ALL;
			case TIMELINE_EVENTS_SPOILER_TYPE_CURRENT_PAST:
				return CURRENT_PAST;
			case TIMELINE_EVENTS_SPOILER_TYPE_FURTHEST_WATCHED_PAST:
				return FURTHEST_WATCHED_PAST;
			default:
				throw new RuntimeException( "[Evnono] Core.TimelineEventsSpoilerType." + in + " cannot be converted to internal equivalent. Please report this crash to Evnono." );
		}
	}

	public static TimelineEventsSpoilerType fromInt( int in ) {
		switch ( in ) {
			case 0:
				return ALL;
			case 1:
				return CURRENT_PAST;
			case 2:
				return FURTHEST_WATCHED_PAST;
			default:
				// fromInt(3) or fromInt(-1) reaches this throw, with the rejected number in the
				// message.
				throw new RuntimeException( String.format( "[Evnono] The provided Integer value %d cannot be converted to internal equivalent TimelineEventsSpoilerType. Please report this crash to Evnono.", in ) );
		}
	}

	/**
	 * True only when the argument equals this constant's code; for example CURRENT_PAST.compare(1)
	 * is true and compare(2) is false.
	 */
	public boolean compare( int in ) {
		return this.value == in;
	}

	public Core.TimelineEventsSpoilerType getAsCoreTimelineEventsSpoilerType() {
		switch ( this ) {
			case ALL:
				return Core.TimelineEventsSpoilerType.TIMELINE_EVENTS_SPOILER_TYPE_ALL;
			case CURRENT_PAST:
				return Core.TimelineEventsSpoilerType.TIMELINE_EVENTS_SPOILER_TYPE_CURRENT_PAST;
			case FURTHEST_WATCHED_PAST:
				return Core.TimelineEventsSpoilerType.TIMELINE_EVENTS_SPOILER_TYPE_FURTHEST_WATCHED_PAST;
			default:
				throw new RuntimeException( "[Evnono] TimelineEventsSpoilerType." + this + " cannot be converted to internal equivalent. Please report this crash to Evnono." );
		}
	}

	@SuppressWarnings ( "unused" )
	public int getValue() {
		return this.value;
	}
}
