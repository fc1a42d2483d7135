package com.evnono.clearvrcorewrapper;

import android.util.Base64;

import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrdecoder.util.VideoDecoderCapabilities;
import com.evnono.clearvrparameters.AudioTrackAndPlaybackParameters;
import com.evnono.clearvrplayer.SyncStateChanged;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Generic class for storing messages that were passed on from the Clear VR Core SDK and/or any of the other components that comprise the Clear VR decoding
 * pipeline.
 */
public class ClearVRMessage {
    /**
     * See {@link ClearVRMessageTypes}
     */
    ClearVRMessageTypes messageType = ClearVRMessageTypes.NOT_SPECIFIED;
    /**
     * ClearVRMessageCode or EvnonoErrorCode value, see {@link ClearVRMessageCodes} and {@link EvnonoErrorCode}
     */
    int code = ClearVRMessageCodes.UnspecifiedWarning.getValue();

    /**
     * Message, more details about the error or warning
     */
    public String message = "";
    /**
     * Indicates if message constitutes a success or an error
     */
    public boolean isSuccess = false;

    /**
     * Optional arguments.
     */
    Object[] optionalArguments;

    /**
     * Constructor for {@link ClearVRMessage}.
     */
    public ClearVRMessage() {
    }

    /**
     * Constructor for {@link ClearVRMessage}.
     *
     * @param messageType see {@link ClearVRMessageTypes}
     * @param code        See {@link ClearVRMessageCodes}
     * @param message     Error/warning/info details
     * @param isSuccess   Success or error
     */
    public ClearVRMessage(ClearVRMessageTypes messageType, ClearVRMessageCodes code, String message, boolean isSuccess) {
        this.messageType = messageType;
        // The code field holds either enum's raw integer; which enum it belongs to is only found
        // out later by lookup.
        this.code = code.getValue();
        this.message = message;
        this.isSuccess = isSuccess;
        // Runs last so that it sees the final code. An explicit type other than NOT_SPECIFIED is
        // never overwritten.
        this.setClearVRMessageTypeIfNotSpecified();
    }

    /**
     * Constructor for {@link ClearVRMessage}.
     *
     * @param messageType see {@link ClearVRMessageTypes}
     * @param code        See {@link EvnonoErrorCode}
     * @param message     Error/warning/info details
     * @param isSuccess   Success or error
     */
    public ClearVRMessage(ClearVRMessageTypes messageType, EvnonoErrorCode code, String message, boolean isSuccess) {
        this.messageType = messageType;
        this.code = code.value;
        this.message = message;
        this.isSuccess = isSuccess;
        this.setClearVRMessageTypeIfNotSpecified();
    }

    /**
     * Constructor for {@link ClearVRMessage}.
     *
     * @param messageType       see {@link ClearVRMessageTypes}
     * @param code              See {@link ClearVRMessageCodes}
     * @param message           Error/warning/info details
     * @param isSuccess         Success or error
     * @param optionalArguments Any optional arguments to provide additional information with the message. Invoke getOptionalArguments() method to access the data.
     */
    public ClearVRMessage(ClearVRMessageTypes messageType, ClearVRMessageCodes code, String message, boolean isSuccess, Object... optionalArguments) {
        this.messageType = messageType;
        this.code = code.getValue();
        this.message = message;
        this.isSuccess = isSuccess;
        this.optionalArguments = optionalArguments;
        this.setClearVRMessageTypeIfNotSpecified();
    }

    /**
     * Constructor for {@link ClearVRMessage}.
     *
     * @param messageType       see {@link ClearVRMessageTypes}
     * @param code              See {@link EvnonoErrorCode}
     * @param message           Error/warning/info details
     * @param isSuccess         Success or error
     * @param optionalArguments Any optional arguments to provide additional information with the message. Invoke getOptionalArguments() method to access the data..
     */
    public ClearVRMessage(ClearVRMessageTypes messageType, EvnonoErrorCode code, String message, boolean isSuccess, Object... optionalArguments) {
        this.messageType = messageType;
        this.code = code.value;
        this.message = message;
        this.isSuccess = isSuccess;
        this.optionalArguments = optionalArguments;
        this.setClearVRMessageTypeIfNotSpecified();
    }

    /**
     * Generates a generic message for a fatal error.
     *
     * @return the generated {@link ClearVRMessage}
     */
    public static ClearVRMessage getGenericFatalErrorMessage() {
        return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
            EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR, "An unexpected fatal error occurred.", false);
    }

    /**
     * Generates a generic message for a fatal error, with more details about the error in the provided message.
     *
     * @param message Detailed message string.
     * @return the generated {@link ClearVRMessage}
     */
    public static ClearVRMessage getGenericFatalErrorMessage(String message) {
        return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR, message, false);
    }

    /**
     * Generates a generic message for a successful request.
     *
     * @return the generated {@link ClearVRMessage}
     */
    public static ClearVRMessage getGenericOKMessage() {
        return new ClearVRMessage(ClearVRMessageTypes.INFO, ClearVRMessageCodes.GenericOK, "", true);
    }

    /**
     * Generates a generic message for a successful request, with more details in the provided message.
     *
     * @param message Detailed message string
     * @return the generated {@link ClearVRMessage}
     */
    public static ClearVRMessage getGenericOKMessage(String message) {
        return new ClearVRMessage(ClearVRMessageTypes.INFO, ClearVRMessageCodes.GenericOK, message, true);
    }

    /**
     * Generates a generic message for an unexpected warning.
     *
     * @return the generated {@link ClearVRMessage}
     */
    public static ClearVRMessage getGenericWarningMessage() {
        return new ClearVRMessage(ClearVRMessageTypes.WARNING, EvnonoErrorCode.SDK_GENERIC_WARNING,
            "An unexpected warning occurred.", false);
    }

    /**
     * Generates a generic message for an unexpected warning, with more details about the warning in the provided message.
     *
     * @param message Detailed message string.
     * @return the generated {@link ClearVRMessage}
     */
    public static ClearVRMessage getGenericWarningMessage(String message) {
        return new ClearVRMessage(ClearVRMessageTypes.WARNING, EvnonoErrorCode.SDK_GENERIC_WARNING, message, false);
    }

    /**
     * Generates a message for a canceled request.
     *
     * @return the generated {@link ClearVRMessage}
     */
    public static ClearVRMessage getRequestCanceledMessage() {
        return new ClearVRMessage(ClearVRMessageTypes.WARNING, ClearVRMessageCodes.RequestCancelled,
            "Unable to handle request, invalid state.", false);
    }

    /**
     * Method to set the {@link ClearVRMessageTypes} automatically upon creation of {@link ClearVRMessage} if no message type is specified.
     */
    private void setClearVRMessageTypeIfNotSpecified() {
        if (this.messageType == ClearVRMessageTypes.NOT_SPECIFIED) {
            // Codes -1000 to -1099 become FATAL_ERROR, -1100 to -1199 WARNING and -1200 to -1299
            // INFO. For example, -1105 gives WARNING. Codes outside these ranges keep
            // NOT_SPECIFIED.
            if ((code <= -1000) && (code >= -1099)) {
                this.messageType = ClearVRMessageTypes.FATAL_ERROR;
            }
            if ((code <= -1100) && (code >= -1199)) {
                this.messageType = ClearVRMessageTypes.WARNING;
            }
            if ((code <= -1200) && (code >= -1299)) {
                this.messageType = ClearVRMessageTypes.INFO;
            }
        }
    }

    /**
     * Retrieves the {@link ClearVRMessageCodes} {@link ClearVRMessage} object.
     *
     * @return See {@link ClearVRMessageCodes}
     */
    public ClearVRMessageCodes getClearVRMessageCode() {
        return ClearVRMessageCodes.getClearVRMessageCode(this.code);
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Checks whether the {@link ClearVRMessageCodes} is a known value.
     * Unlikely you should use this method, it is only included for completion.
     *
     * @return whether this is a known {@link ClearVRMessageCodes}
     * @see ClearVRMessageCodes
     */
    public boolean getHasClearVRMessageCodeThatIsNotUnknown() {
        return this.getClearVRMessageCode() != ClearVRMessageCodes.Unknown;
    }

    /**
     * Checks whether the {@link EvnonoErrorCode} is a known value.
     * Normally this method does not need to be used, it is only included for completion.
     *
     * @return whether this is a known {@link EvnonoErrorCode}
     * @see EvnonoErrorCode
     */
    public boolean getHasEvnonoErrorCodeThatIsNotUnknown() {
        return this.getEvnonoErrorCode() != EvnonoErrorCode.UNKNOWN;
    }

    /**
     * Retrieve weather or not it was a success or not.
     *
     * @return isSuccess
     */
    public boolean getIsSuccess() {
        return this.isSuccess;
    }

    /**
     * Retrieves the message string.
     *
     * @return the message string.
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * Retrieves the {@link ClearVRMessageTypes} {@link ClearVRMessage} object.
     *
     * @return See {@link ClearVRMessageTypes}
     */
    public ClearVRMessageTypes getMessageType() {
        return this.messageType;
    }

    public Object[] getOptionalArguments() {
        return this.optionalArguments;
    }

    /**
     * Retieves the {@link EvnonoErrorCode} {@link ClearVRMessage} object.
     *
     * @return See {@link EvnonoErrorCode}
     */
    public EvnonoErrorCode getEvnonoErrorCode() {
        return EvnonoErrorCode.getEvnonoErrorCode(this.code);
    }

    /**
     * If relevant, this method will parse this {@link ClearVRMessage} as a {@link AudioTrackAndPlaybackParameters} object.
     *
     * @return {@link AudioTrackAndPlaybackParameters}
     */
    public AudioTrackAndPlaybackParameters parseAudioTrackChanged() {
        // Returns null for any other code. A payload that is not valid protobuf is also swallowed
        // and returns null.
        if (this.getClearVRMessageCode() == ClearVRMessageCodes.AudioTrackChanged) {
            try {
                Core.AudioTrackAndPlaybackParametersMediaFlow protoBuf =
                    Core.AudioTrackAndPlaybackParametersMediaFlow.parseFrom(Base64.decode(this.message, Base64.DEFAULT));
                return AudioTrackAndPlaybackParameters.fromCoreProtobuf(protoBuf);
            } catch (InvalidProtocolBufferException ignored) {
            }
        }
        return null;
    }

    /**
     * If relevant, this method will parse this {@link ClearVRMessage} as a {@link SyncStateChanged} object.
     *
     * @return {@link SyncStateChanged}
     */
    public VideoDecoderCapabilities parseVideoDecoderCapabilities() {
        // Returns null for any other code or a payload that is not valid protobuf.
        if (this.getClearVRMessageCode() == ClearVRMessageCodes.VideoDecoderCapabilities) {
            try {
                Core.VideoDecoderCapabilitiesMediaFlow protoBuf =
                    Core.VideoDecoderCapabilitiesMediaFlow.parseFrom(Base64.decode(this.message, Base64.DEFAULT));
                return VideoDecoderCapabilities.fromCoreProtobuf(protoBuf);
            } catch (InvalidProtocolBufferException ignored) {
            }
        }
        return null;
    }

    public SyncStateChanged parseSyncStateChanged() {
        if (this.getClearVRMessageCode() == ClearVRMessageCodes.SyncStateChanged) {
            return SyncStateChanged.parseSyncStatusMessageToSyncStateChanged(this.message);
        }
        return null;
    }

    /**
     * Generates a simple string describing the message.
     *
     * @return simple description of the message
     */
    @Override
    public String toString() {
        String clearVRMessageCodeToString =
            "This message has an unknown error code! Type: %s (%d), code: %d, message: %s, success: %s";
        // A ClearVRMessageCodes match is tried first; a value known to both enums is always shown
        // with its ClearVRMessageCodes name.
        if (this.getHasClearVRMessageCodeThatIsNotUnknown()) {
            ClearVRMessageCodes clearVRMessageCode = this.getClearVRMessageCode();
            clearVRMessageCodeToString = "Type: %s (%d), code: %s (%d), message: %s, success: %s";
            return String.format(clearVRMessageCodeToString, this.messageType, this.messageType.getValue(), clearVRMessageCode, this.code, this.message,
                this.isSuccess);
        } else if (this.getHasEvnonoErrorCodeThatIsNotUnknown()) {
            EvnonoErrorCode evnonoErrorCode = this.getEvnonoErrorCode();
            clearVRMessageCodeToString = "Type: %s (%d), code: %s (%d), message: %s, success: %s";
            return String.format(clearVRMessageCodeToString, this.messageType, this.messageType.getValue(), evnonoErrorCode, this.code,
                this.message, this.isSuccess);
        } else {
            // The unknown template has one fewer argument because it has no code name.
            return String.format(clearVRMessageCodeToString, this.messageType, this.messageType.getValue(), this.code, this.message,
                this.isSuccess);
        }
    }

    /**
     * Updates this {@link ClearVRMessage} object.
     *
     * @param messageType  see{@link ClearVRMessageTypes}
     * @param code         See {@link ClearVRMessageCodes}
     * @param message      Error/warning/info details
     * @param isSuccess    Success or error
     */
    public void update(ClearVRMessageTypes messageType, ClearVRMessageCodes code, String message, boolean isSuccess) {
        // Overwrites all fields except optionalArguments, which keep their old value.
        this.messageType = messageType;
        this.code = code.getValue();
        this.message = message;
        this.isSuccess = isSuccess;
        this.setClearVRMessageTypeIfNotSpecified();
    }

    /**
     * Updates this {@link ClearVRMessage} object.
     *
     * @param messageType  see{@link ClearVRMessageTypes}
     * @param code         See {@link EvnonoErrorCode}
     * @param message      Error/warning/info details
     * @param isSuccess    Success or error
     */
    public void update(ClearVRMessageTypes messageType, EvnonoErrorCode code, String message, boolean isSuccess) {
        this.messageType = messageType;
        this.code = code.value;
        this.message = message;
        this.isSuccess = isSuccess;
        this.setClearVRMessageTypeIfNotSpecified();
    }

}
