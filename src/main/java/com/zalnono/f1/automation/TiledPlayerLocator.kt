/*
 * Locator strings for the tiled media player, grouped by area in nested objects: grid selection,
 * multiview tiles, playback controls, scrubber, settings panel and channel switcher. The top-level
 * constants cover the back button, video frame and tile, more-videos button and switcher
 * container. Most values carry a tiled_player_ prefix. Grid layout names, multiview tile ids and
 * settings ids lack it, and most multiview ids use hyphens, so any lookup must use the exact
 * value.
 */
package com.zalnono.f1.automation

object TiledPlayerLocator {
    const val PLAYER_BACK_BUTTON = "tiled_player_back_button"
    const val VIDEO_FRAME = "tiled_player_video_frame"
    const val VIDEO_FRAME_TILE = "tiled_player_video_frame_tile"
    const val MORE_VIDEOS_BUTTON = "tiled_player_more_videos_button"

    const val CHANNEL_SWITCHER_CONTAINER = "tiled_player_channel_switcher_container"
    const val CHANNEL_SWITCHER_CLOSE_BUTTON = "tiled_player_channel_switcher_close_button"
    const val CHANNEL_SWITCHER = "tiled_player_channel_switcher"

    /**
     * Ids for each grid layout option; GRID_SELECTION_CLICKED_ITEM is the only one with the
     * tiled_player_ prefix.
     */
    object GridSelector {
        const val PLAYER_IN_PLAYER = "player_in_player"
        const val SINGLE_PLAYER = "single_player"
        const val PLAYER_1X1 = "player_1x1"
        const val PLAYER_1X2 = "player_1x2"
        const val PLAYER_1X3 = "player_1x3"
        const val PLAYER_2X2 = "player_2x2"
        const val MULTI_GRID = "multi_grid"
        const val GRID_SELECTION_CLICKED_ITEM = "tiled_player_grid_selection_clicked_item"
    }

    /**
     * Tile ids use hyphens and an -item suffix, except SINGLE_VIEW and VIDEO_IN_VIDEO, which use
     * underscores and _item.
     */
    object MultiviewTiles {
        const val ONE_BY_ONE = "one-by-one-item"
        const val ONE_BY_THREE = "one-by-three-item"
        const val ONE_BY_TWO = "one-by-two-item"
        const val TWO_BY_TWO = "two-by-two-item"
        const val UNIFORM_TWENTY = "uniform-twenty-item"
        const val SINGLE_VIEW = "single_view_item"
        const val VIDEO_IN_VIDEO = "video_in_video_item"
    }

    /**
     * Play/pause, forward and backward each have a separate _small id alongside the regular one.
     */
    object Controls {
        const val SUBTITLE = "tiled_player_subtitle"
        const val BUTTON_PLAY_PAUSE = "tiled_player_button_play_pause"
        const val BUTTON_PLAY_PAUSE_SMALL = "tiled_player_button_play_pause_small"
        const val BUTTON_FORWARD = "tiled_player_button_forward"
        const val BUTTON_FORWARD_SMALL = "tiled_player_button_forward_small"
        const val BUTTON_BACKWARD = "tiled_player_button_backward"
        const val BUTTON_BACKWARD_SMALL = "tiled_player_button_backward_small"
        const val BUTTON_SETTINGS = "tiled_player_button_settings"
        const val BUTTON_VIDEO_QUALITY = "tiled_player_video_quality_button"
        const val BUTTON_VOLUME = "tiled_player_button_volume"
        const val MEDIA_BUTTON = "tiled_player_media_button"
    }

    /**
     * The live frame and the live icon each have two ids: a default or animated one, and a behind
     * one.
     */
    object Scrubber {
        const val SCRUB_BAR = "tiled_player_scrub_bar"
        const val CURRENT_TIME = "tiled_player_current_time"
        const val DURATION = "tiled_player_duration"
        const val THUMB = "tiled_player_thumb"
        const val LIVE_FRAME_DEFAULT = "tiled_player_live_frame_default"
        const val LIVE_FRAME_BEHIND = "tiled_player_live_frame_behind"
        const val LIVE_ICON_ANIMATED = "tiled_player_live_icon_animated"
        const val LIVE_ICON_BEHIND = "tiled_player_live_icon_behind"
    }

    /**
     * BUTTON_ITEM_SETTINGS reverses the settings_button_ word order that the back, close and reset
     * buttons use.
     */
    object Settings {
        const val BUTTON_BACK_SETTINGS = "settings_button_back"
        const val BUTTON_CLOSE_SETTINGS = "settings_button_close"
        const val BUTTON_RESET_SETTINGS = "settings_button_reset"
        const val BUTTON_ITEM_SETTINGS = "button_settings"
        const val SPINNER_ITEM = "setting_spinner_item"
        const val SETTING_OPTION = "setting_option"
    }

    object ChannelSwitcher {
        const val CHANNEL_SWITCHER_ITEM_CONTAINER = "tiled_player_channel_switcher_item_container"
        const val CHANNEL_SWITCHER_ITEM_CLICKED = "tiled_player_channel_switcher_item_clicked"
        const val CHANNEL_ITEM_ICON_EXPAND_COLLAPSE =
            "tiled_player_channel_item_icon_expand_collapse"
    }
}
