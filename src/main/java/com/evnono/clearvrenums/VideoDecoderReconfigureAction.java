/*
 * Plain constants with no numeric codes; nothing here converts them to or from another form.
 */
package com.evnono.clearvrenums;

/**
 * What the video decoder has to do when the video it decodes changes.
 */
public enum VideoDecoderReconfigureAction {
    NO_RECONFIGURE,
    TRIGGER_QUERY_SURFACE_ONLY,
    RECONFIGURE_SURFACE_ONLY,
    HARD_RECONFIGURE,
    UNABLE_TO_RECONFIGURE_NO_COMPATIBLE_DECODER
}
