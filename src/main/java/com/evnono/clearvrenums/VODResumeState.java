package com.evnono.clearvrenums;

/**
 * The playback state (pause/play) to use when resuming VOD content.
 */
public enum VODResumeState {

	/**
	 * Resume in a playing state.
	 */
	PLAYING ( 0 ),

	/**
	 * Resume in a paused state.
	 */
	PAUSED ( 1 ),

	/**
	 * Resume at the desired position but leave the playback state as it is.
	 */
	MAINTAIN_STATE ( 2 );

	/**
	 * Not linked to any Core enum here; only the integer value crosses the boundary.
	 */
	private final int value;

	VODResumeState( int value ) {
		this.value = value;
	}

	/**
	 * Only 0 to 2 are accepted; anything else throws, even though no Core conversion happens in
	 * this method.
	 */
	public static VODResumeState getFromValue( int in ) {
		switch ( in ) {
			case 0:
				return PLAYING;
			case 1:
				return PAUSED;
			case 2:
				return MAINTAIN_STATE;
			default:
				throw new RuntimeException( "[Evnono] VODResumeState." + in + " cannot be converted to Core Protobuf equivalent. Please report this crash to Evnono." );
		}
	}

	public boolean compare( int in ) {
		return this.value == in;
	}

	@SuppressWarnings ( "unused" )
	public int getValue() {
		return this.value;
	}
}
