package com.zalnono.f1.dictionary

/**
 * Holds keys for the player settings panel: subtitle colour, opacity, language and size, a finer
 * set of subtitle style options, reset and back buttons, and audio, subtitle and quality choosers.
 */
object PlayerSettingsKeys {
    const val TM_PLAYER_SUBTITLE_COLOR = "tm_player_subtitles_colour"
    /**
     * Named for opacity, but its value is the subtitles background key.
     */
    const val TM_PLAYER_SUBTITLE_OPACITY = "tm_player_subtitles_background"
    const val TM_PLAYER_SUBTITLE_LANGUAGE = "tm_player_subtitles_subtitle_language"
    /**
     * Shares its value with MenuKeys.LANGUAGE, so both names request the same key.
     */
    const val TM_ENHANCED_SETTINGS_LANGUAGE = "enhanced_settings_language"
    const val TM_PLAYER_SUBTITLE_SIZE = "tm_player_subtitles_size"
    const val SUBS_STYLE_FONT_FAMILY = "subs_style_font_family"
    const val SUBS_STYLE_FONT_SIZE = "subs_style_font_size"
    const val SUBS_STYLE_FONT_COLOR = "subs_style_font_color"
    const val SUBS_STYLE_FONT_OPACITY = "subs_style_font_opacity"
    const val SUBS_STYLE_CHARACTER_EDGE = "subs_style_character_edge"
    const val SUBS_STYLE_BACKGROUND_COLOR = "subs_style_background_color"
    const val SUBS_STYLE_BACKGROUND_OPACITY = "subs_style_background_opacity"
    const val SETTINGS_RESET = "tm_player_settings_reset"
    /**
     * Same value as MaintenanceModeKeys.MODAL_BACK_CTA, so the two names resolve to one key.
     */
    const val SETTINGS_BACK = "tm_player_settings_back"
    const val ENHANCED_SETTINGS_BACK_CTA = "enhanced_settings_back_cta"
    const val PLAYER_AUDIO = "tm_player_audio"
    const val PLAYER_SUBTITLE = "tm_player_subtitles"
    const val PLAYER_SUBTITLE_OFF = "tm_player_subtitles_off"
    const val CHOOSE_VIDEO_QUALITY = "choose_video_quality"
    const val CHOOSE_AUDIO_TRACK = "choose_audio_track"
    const val CHOOSE_SUBTITLES = "choose_subtitles"
}
