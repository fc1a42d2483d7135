/*
 * Locator strings for the TV form of the tiled player. Every value starts with tiled_player_tv_,
 * which keeps it apart from the TiledPlayerLocator ids, even where the constant names match.
 * Nested objects group playback controls, channel switcher items, the playback menu and the grid
 * selection list. The playback menu and the grid selection list each have ids for an item, a
 * clicked item, down and up.
 */
package com.zalnono.f1.automation

object TiledPlayerTvLocator {
    const val SUBTITLE_VIEW = "tiled_player_tv_subtitle_view"
    const val CHANNEL_SWITCHER_BUTTON = "tiled_player_tv_channel_switcher_button"

    /**
     * MORE_VIDEOS_BUTTON differs from the top-level TiledPlayerLocator constant of the same name
     * only by the tv_ part of its value.
     */
    object Controls {
        const val MORE_VIDEOS_BUTTON = "tiled_player_tv_more_videos_button"
        const val VIDEO_QUALITY_BUTTON = "tiled_player_tv_video_quality_button"
        const val AUDIO_MENU_BUTTON = "tiled_player_tv_audio_menu_button"
        const val SUBTITLE_MENU_BUTTON = "tiled_player_tv_subtitle_menu_button"
        const val PLAYBACK_STATE = "tiled_player_tv_playback_state"
        const val POSITION_TEXT = "tiled_player_tv_position_text"
        const val DURATION = "tiled_player_tv_duration_text"
        const val SEEKBAR = "tiled_player_tv_seekbar"
        const val LIVE_INDICATOR = "tiled_player_tv_live_indicator"
    }

    object ChannelSwitcher {
        const val CHANNEL_SWITCHER_ITEM_CONTAINER = "tiled_player_tv_channel_switcher_item_container"
        const val CHANNEL_SWITCHER_ITEM_COLLAPSED =
            "tiled_player_tv_channel_switcher_item_collapsed"
        const val CHANNEL_SWITCHER_ITEM_EXPEND = "tiled_player_tv_channel_switcher_item_expend"
    }

    object PlaybackMenu {
        const val PLAYBACK_MENU_ITEM = "tiled_player_tv_playback_menu_item"
        const val PLAYBACK_MENU_CLICKED_ITEM = "tiled_player_tv_playback_menu_clicked_item"
        const val PLAYBACK_MENU_DOWN = "tiled_player_tv_playback_menu_down"
        const val PLAYBACK_MENU_UP = "tiled_player_tv_playback_menu_up"
    }

    object GridSelection {
        const val GRID_SELECTION_ITEM = "tiled_player_tv_grid_selection_item"
        const val GRID_SELECTION_CLICKED_ITEM = "tiled_player_tv_grid_selection_clicked_item"
        const val GRID_SELECTION_DOWN = "tiled_player_tv_grid_selection_down"
        const val GRID_SELECTION_UP = "tiled_player_tv_grid_selection_up"
    }
}
