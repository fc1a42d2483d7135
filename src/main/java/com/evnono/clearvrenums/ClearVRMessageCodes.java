package com.evnono.clearvrenums;

/**
 * Codes are grouped by range: -11xx warnings, -12xx informational messages, -1299 CallApp and
 * -13xx core states. A new code must land in the right band.
 */
public enum ClearVRMessageCodes {
	Unknown(0),
	UnspecifiedWarning(-1100),

	/**
	 * More details available in message
	 */
	NonFatalExceptionFromQuasaRio(-1101),

	/**
	 * If the content does not support spatial audio and the contentRequest specified TARGET_OUTPUT_STEREO_DOWNMIX we
	 * fallback to TARGET_OUTPUT_HEADBUDS; we then return this message code.
	 */
	SpatialAudioNotSupported(-1102),
	/**
	 * The internal video decoder filled its input buffer and therefore dropped input samples as to not overflow the internal buffer.
	 */
	VideoDecoderInputOverflow(-1103),
	/**
	 * The internal video decoder filled its output buffer and therefore dropped input samples as to not overflow the internal buffer.
	 */
	VideoDecoderOutputOverflow(-1104),
	/**
	 * Our media pipeline attempted to call the internal core with a request outside our known state transitions.
	 */
	InvalidState(-1105),
	/**
	 * We requested a seek but the content does not support it.
	 */
	ContentDoesNotSupportSeek(-1106),
	/**
	 * We could not switch from one audio track to another as the content only supported one type
	 */
	CannotSwitchAudioTrack(-1107),
	/**
	 * We could not successfuly switch from one content URL to another; this might be due to a content ID mismatch.
	 */
	CannotSwitchContent(-1108),
	/**
	 * We dropped an output frame because it arrived too late; as such we drop it in comparison to simply letting it overlay any new output frame.
	 */
	VideoDecoderFrameDropped(-1109),
	/**
	 * The current request was cancelled as a newer / later request arrived in the meanwhile. See {@link #PrepareContentForPlayoutCancelled}
	 */
	RequestCancelled(-1110),
	/**
	 * The internal video decoder was too slow and could not output a frame in time.
	 */
	VideoDecoderTooSlow(-1111),
	/**
	 * The internal video decoder's configureDecoder call triggered an exception.
	 */
	VideoDecoderConfigureDecoderThrewWarning(-1112),
	/**
	 * The internal video decoder was not able to find input metadata for a specific frame and therefore dropped that frame.
	 */
	VideoDecoderFrameWithoutMetadataDropped(-1113),
	/**
	 * The internal video decoder was not able to output frames in time whilst we were priming it.
	 */
	VideoDecoderSlowPriming(-1114),
	/**
	 * This message is sent back to the client application when a later request for {@code PrepareContentForPlayout} arrives before the current was dealt with.
	 */
	PrepareContentForPlayoutCancelled(-1115),
	
	
	
	// x00 and up values define regular messages of which the message needs to be interpreted in order to act on it -
	GenericOK(-1200),
	/**
	 * -1202, -1203, -1205 and -1209 are unused; reusing them would collide with any peer that
	 * still sends them.
	 */
	GenericInfo(-1201),
	AudioTrackChanged(-1204),
	/**
	 * The video Playback DRM session was established succesfully. Only warns 1x per session.
	 */
	VideoDRMSessionEstablished(-1206),
	/**
	 * Informs the user about a change in active ABR level. Called every segment.
	 */
	ABRLevelActivated(-1207),
	SyncStateChanged(-1208),
	/**
	 * Reports the capabilities of the video decoder in use; the message holds them as Base64 protobuf.
	 */
	VideoDecoderCapabilities(-1209),
	AudioFocusGained(-1210),
	AudioFocusLost(-1211),
	Subtitle(-1212),
	AudioGainChanged(-1213),
	
	
	
	CallApp(-1299),
	
	
	
	// -13xx values all point to the ClearVR Core states.
	// The ClearVR core is uninitialized. This is your default state.
	QuasaRioStateUninitialized(-1300),
	// The ClearVR core is initializing.
	QuasaRioStateInitializing(-1301),
	// The ClearVR core is initialized. Attempting to prepare playback can now be done by calling initializeStreaming with a valid clearVRContentRequest
	QuasaRioStateInitialized(-1302),
	// The ClearVR core is playing back content
	QuasaRioStateRunning(-1303),
	// The ClearVR core is pausing content.
	QuasaRioStatePausing(-1304),
	// The ClearVR core is currently in a paused state.
	QuasaRioStatePaused(-1305),
	// The ClearVR core is currently buffering content.
	QuasaRioStateBuffering(-1306),
	// The ClearVR core is currently in the process of performing a seek.
	QuasaRioStateSeeking(-1307),
	// The ClearVR core is currently in the process of switching content.
	QuasaRioStateSwitchingContent(-1308),
	// The ClearVR core has finished data acquisition. The last data from the player buffer can still be rendered.
	QuasaRioStateFinished(-1309),
	// The ClearVR core has stopped all activity. It can be reinitialized by going back to the initializing state with a new ClearVRContentRequest
	QuasaRioStateStopped(-1310),
	// This state is currently not handled by the ClearVRWrapper.
	QuasaRioStateSleeping(-1311);


	// stores the integer value of the current enum value
	final int value;

	// Constructor - sets the value
	ClearVRMessageCodes(int value) {
		this.value = value;
	}

	// Getter
	public int getValue() {
		return this.value;
	}

	/**
	 * Only PrepareContentForPlayoutCancelled counts here; RequestCancelled (-1110) returns false.
	 */
	public boolean getIsCancelledMessageCode() {
		return this.value == PrepareContentForPlayoutCancelled.value;
	}

	/**
	 * Unrecognised codes return Unknown, which looks the same as a genuine 0, so use
	 * getIsClearVRMessageCode to tell the two apart.
	 */
	public static ClearVRMessageCodes getClearVRMessageCode(int MessageCode) {
		for (ClearVRMessageCodes x : ClearVRMessageCodes.values()) {
			if (x.value == MessageCode) {
				return x;
			}
		}
		return Unknown;
	}

	/**
	 * Same scan as getClearVRMessageCode, but it reports whether the code matched at all, so 0
	 * returns true while -9999 returns false.
	 */
	public static boolean getIsClearVRMessageCode(int MessageCode) {
		for (ClearVRMessageCodes x : ClearVRMessageCodes.values()) {
			if (x.value == MessageCode) {
				return true;
			}
		}
		return false;
	}
}
