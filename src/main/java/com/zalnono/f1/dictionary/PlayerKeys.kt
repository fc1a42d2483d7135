/*
 * Holds keys for player text: channel-list help, playback error and rights modals, resume choices,
 * move and swap actions, device-support issues, video-quality labels and live-watch buttons. Keys
 * with a tm_player prefix sit beside unprefixed ones covering similar help text, and each name
 * maps to its own key.
 */
package com.zalnono.f1.dictionary

object PlayerKeys {
    /**
     * Differs from TM_PLAYER_CHANNEL_LIST_HELP_ANDROIDTV below only by that key's tm_player
     * prefix, so the two are separate keys.
     */
    const val CHANNEL_LIST_HELP_ANDROIDTV = "channel_list_help_androidtv"
    const val MODAL_PLAY_RIGHTS_LOCKED_MESSAGE = "modal_play_rights_locked_message"
    const val MODAL_VPN_DETECTED_ON_PLAYBACK = "modal_errors_vpn_detected_on_playback"
    const val ERROR_CONCURRENCY_MESSAGE = "error_concurrency_message"
    const val ERROR_VIDEO_MESSAGE = "error_video_message"
    const val ERROR_VIDEO_TITLE = "error_video_title"
    const val MORE_VIDEOS = "more_videos"
    const val NOW_PLAYING = "now_playing"
    const val PRES_CHANNEL_INTERNATIONAL_UI_HELP_TEXT = "pres_channel_international_ui_help_text"
    const val PRES_CHANNEL_UI_HELP_TEXT = "pres_channel_ui_help_text"
    const val RESUME = "resume"
    const val START_AGAIN = "start_again"
    const val TM_PLAYER_CHANNEL_LIST_HELP_ANDROIDTV = "tm_player_channel_list_help_androidtv"
    const val TM_PLAYER_CHANNEL_UI_HELP_TEXT_FOR_PRES = "tm_player_channel_ui_help_text_for_pres"
    const val TM_PLAYER_MOVE = "tm_player_move"
    const val TM_PLAYER_SWAP = "tm_player_swap"
    const val TM_PLAYER_CHANNEL_UI_HELP_TEXT_FOR_WIF =
        "tm_player_channel_ui_help_text_for_wif"
    const val TM_PLAYER_DEVICE_NOT_SUPPORT_TITLE = "tm_player_title_device_not_supported_issue"
    const val TM_PLAYER_DEVICE_NOT_SUPPORT_DESC = "tm_player_description_device_not_supported_issue"
    const val TM_PLAYER_DEVICE_NOT_SUPPORT_SETTING_CTA = "tm_player_issue_go_to_settings_CTA"
    /**
     * The HD and UHD labels are separate keys, while MenuKeys holds the TV video-quality toggle
     * title and description keys.
     */
    const val SETTINGS_VIDEO_QUALITY_TOGGLE_HD = "settings_video_quality_toggle_hd"
    const val SETTINGS_VIDEO_QUALITY_TOGGLE_UHD = "settings_video_quality_toggle_uhd"
    const val WATCH_LIVE_CTA = "watch_live_cta"
    const val WATCH_FROM_START_CTA = "watch_from_start_cta"
    const val WATCH_LIVE_TITLE = "watch_live_title"
}
