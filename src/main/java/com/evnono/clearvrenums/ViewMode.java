/*
 * Translates display-object view modes in both directions between this enum, int codes 0 and 1 and
 * the Core wrapper's enum. Every conversion throws a RuntimeException for a value it has no case
 * for.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Sets how the SDK maps decoded content onto display objects.
 */
public enum ViewMode {
	/**
	 * Content is shown on a single display object fitted to the view.
	 */
	ONE_DISPLAY_OBJECT_FIT_TO_VIEW ( 0 ),
	/**
	 * Content is shown on multiple display objects.
	 */
	MULTI_DISPLAY_OBJECTS ( 1 );

	/**
	 * ONE_DISPLAY_OBJECT_FIT_TO_VIEW holds 0 and MULTI_DISPLAY_OBJECTS holds 1, and fromInt
	 * repeats these numbers instead of reading this field.
	 */
	private final int value;

	ViewMode( int value ) {
		this.value = value;
	}

	public static ViewMode fromCoreViewMode( Core.ViewMode in ) {
		// Null input throws NullPointerException here before the default branch is considered.
		switch ( in ) {
			case VIEW_MODE_ONE_DISPLAY_OBJECT_FIT_TO_VIEW:
				return ONE_DISPLAY_OBJECT_FIT_TO_VIEW;
			case VIEW_MODE_MULTI_DISPLAY_OBJECTS:
				return MULTI_DISPLAY_OBJECTS;
			default:
				throw new RuntimeException( "[Evnono] Core.ViewMode." + in + " cannot be converted to internal equivalent. Please report this crash to Evnono." );
		}
	}

	public static ViewMode fromInt( int in ) {
		switch ( in ) {
			case 0:
				return ONE_DISPLAY_OBJECT_FIT_TO_VIEW;
			case 1:
				return MULTI_DISPLAY_OBJECTS;
			default:
				// Any code other than 0 or 1, such as fromInt(-1), lands here with the number in
				// the message.
				throw new RuntimeException( String.format( "[Evnono] The provided Integer value %d cannot be converted to internal equivalent ViewMode. Please report this crash to Evnono.", in ) );
		}
	}

	public boolean compare( int in ) {
		return this.value == in;
	}

	public Core.ViewMode getAsCoreViewMode() {
		switch ( this ) {
			case ONE_DISPLAY_OBJECT_FIT_TO_VIEW:
				return Core.ViewMode.VIEW_MODE_ONE_DISPLAY_OBJECT_FIT_TO_VIEW;
			case MULTI_DISPLAY_OBJECTS:
				return Core.ViewMode.VIEW_MODE_MULTI_DISPLAY_OBJECTS;
			default:
				throw new RuntimeException( "[Evnono] ViewMode." + this + " cannot be converted to internal equivalent. Please report this crash to Evnono." );
		}
	}

	@SuppressWarnings ( "unused" )
	public int getValue() {
		return this.value;
	}
}
