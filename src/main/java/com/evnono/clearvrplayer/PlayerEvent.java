/*
 * Base of every event the player reports: an immutable message and integer code, with a factory
 * that picks the subclass from a core message's type and a test for cancelled requests.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrenums.ClearVRMessageCodes;

/**
 * Base class of every event the player reports: a message and its ClearVRMessageCodes or
 * EvnonoErrorCode value.
 */
public class PlayerEvent {
    private final String message;
    private final int code;

    public PlayerEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public PlayerEvent(ClearVRMessage clearVRMessage) {
        // Keeps only the message and code of the core message; its type is not looked at here,
        // fromClearVRMessage() does that.
        this(clearVRMessage.getMessage(), clearVRMessage.getCode());
    }

    /**
     * Turns a message into the event of its type: a fatal error into a {@link PlayerErrorEvent},
     * a warning into a {@link PlayerWarningEvent}, an info into a {@link PlayerInfoEvent} and any
     * other unsuccessful message into a {@link PlayerFailureEvent}.
     */
    public static PlayerEvent fromClearVRMessage(ClearVRMessage clearVRMessage) {
        // Every type other than FATAL_ERROR, WARNING and INFO falls to the default and becomes a
        // PlayerFailureEvent.
        switch (clearVRMessage.getMessageType()) {
            case FATAL_ERROR:
                return new PlayerErrorEvent(clearVRMessage.getMessage(), clearVRMessage.getCode());
            case WARNING:
                return new PlayerWarningEvent(clearVRMessage.getMessage(), clearVRMessage.getCode());
            case INFO:
                return new PlayerInfoEvent(clearVRMessage.getMessage(), clearVRMessage.getCode());
            default:
                return new PlayerFailureEvent(clearVRMessage.getMessage(), clearVRMessage.getCode());
        }
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    /**
     * True for a request that was cancelled or interrupted by a later one (RequestCancelled or
     * PrepareContentForPlayoutCancelled), not for a request that failed.
     */
    public boolean getIsInterruptedOrCancelledEvent() {
        // The int code is turned back into a ClearVRMessageCodes value; RequestCancelled is
        // matched by name, any other code by its own cancelled flag.
        ClearVRMessageCodes messageCode = ClearVRMessageCodes.getClearVRMessageCode(code);
        return messageCode == ClearVRMessageCodes.RequestCancelled || messageCode.getIsCancelledMessageCode();
    }

    @Override
    public String toString() {
        // Starts with the runtime class name, so a subclass prints as e.g. "PlayerWarningEvent -
        // code: ..., message: ...".
        return String.format("%s - code: %d, message: %s", getClass().getSimpleName(), code, message);
    }
}
