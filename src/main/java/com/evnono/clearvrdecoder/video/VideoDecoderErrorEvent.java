/*
 * An immutable record of one decoder error: a message, a numeric code and a fatal flag, all fixed
 * at construction and read back through getters. toString puts all three on one line for logging.
 */
package com.evnono.clearvrdecoder.video;

/**
 * An error met by a video decoder bridge, reported to the core with its EvnonoErrorCode value.
 */
public class VideoDecoderErrorEvent {
    private final String message;
    private final int code;
    private final boolean isFatal;

    public VideoDecoderErrorEvent(String message, int code, boolean isFatal) {
        this.message = message;
        this.code = code;
        this.isFatal = isFatal;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public boolean isFatal() {
        return isFatal;
    }

    @Override
    public String toString() {
        // For example, code 5, fatal true and message "x" give "VideoDecoderErrorEvent - code: 5,
        // fatal: true, message: x".
        return String.format("VideoDecoderErrorEvent - code: %d, fatal: %b, message: %s", code, isFatal, message);
    }
}
