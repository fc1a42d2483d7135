/*
 * Maps each kind of message exchanged with the WebView to the string identifier that travels with
 * it. getValue supplies the string for an outgoing message, and byValue resolves an incoming
 * string back to its constant. Several strings differ from the constant names, so lookups must go
 * through the stored value rather than name().
 */
package com.evnono.clearvrenums;

/**
 * Message types for messages sent to and received from the WebView.
 */
public enum WebViewMessageType {
    PLAY("play_player"),
    MUTE("mute_audio"),
    UNMUTE("unmute_audio"),
    UNPAUSE("unpause_player"),
    STOP("stop_player"),
    PAUSE("pause_player"),
    SEEK("seek_player"),
    SEEK_RELATIVE("seek_relative_player"),
    SET_AUDIO_TRACK("set_audio_track"),
    SET_SUBTITLE_TRACK("set_subtitle_track"),
    SET_VIDEO_TRACK("set_video_track"),
    SET_RESOLUTION("set_resolution"),
    PROMPT_CASTING("prompt_casting"),
    CHROMECAST_STARTED("chromecast_started"),
    CHROMECAST_ENDED("chromecast_ended"),
    CHROMECAST_AVAILABLE("chromecast_available"),
    CAST_STATE_CHANGED("cast_state_changed"),
    EXIT("exit_player"),
    BRIDGE_INITIALIZED("bridge_initialized"),
    UI_INITIALIZED("ui_initialized"),
    CONFIGURE_VIEW("configure_view"),
    SET_SCRUBBING("set_scrubbing"),
    VIEW_SIZE_CHANGED("view_size_changed"),
    STATE_CHANGED("player_state_changed"),
    PLAYER_EVENT("player_event"),
    ERROR_RECEIVED("player_error_received"),
    UPDATE_CONTENT_INFO("update_content_info"),
    UPDATE_TIMING("update_timing_report"),
    UPDATE_SUBTITLE("update_subtitle"),
    FETCH_THUMBNAIL("fetch_thumbnail"),
    SET_LOGGING("set_logging"),
    UPLOAD_LOG("upload_log"),
    LOG_ID("log_id"),
    UI_HIDDEN("ui_hidden"),
    UI_SHOWN("ui_shown"),
    SETTINGS_SHOWN("settings_shown"),
    SETTINGS_HIDDEN("settings_hidden"),
    ERROR_SHOWN("error_shown"),
    TRACK_CHANGED("track_changed"),
    DID_BECOME_ACTIVE("did_become_active"),
    SCRUB_SEEK("scrub_seek_player"),
    TRIGGER_EVENTS("trigger_events"),
    ENABLE_AUTO_HIDE("enable_auto_hide"),
    DISABLE_AUTO_HIDE("disable_auto_hide"),
    FORCE_SHOW_UI("force_show_ui"),
    FORCE_HIDE_UI("force_hide_ui"),
    /**
     * The wire string is "set_custom_classname", without an underscore between class and name,
     * unlike the constant; an incoming message must match it exactly.
     */
    SET_CUSTOM_CLASS_NAME("set_custom_classname");

    private final String value;

    WebViewMessageType(String value) {
        this.value = value;
    }

    /**
     * @return the message type as string.
     */
    public String getValue() {
        return value;
    }

    @SuppressWarnings("unused")
    public boolean compare(String messageTypeAsString) {
        // Exact, case-sensitive match; a null argument yields false because value itself is never
        // null.
        return value.equals(messageTypeAsString);
    }

    public static WebViewMessageType byValue(String messageTypeAsString) {
        WebViewMessageType[] webViewMessageTypes = WebViewMessageType.values();
        // Linear scan in declaration order; since every identifier is distinct, at most one
        // constant can match.
        for (WebViewMessageType webViewMessageType : webViewMessageTypes) {
            if (webViewMessageType.compare(messageTypeAsString)) {
                return webViewMessageType;
            }
        }
        // Unknown or null strings end here, so callers must handle a null result.
        return null;
    }

}
