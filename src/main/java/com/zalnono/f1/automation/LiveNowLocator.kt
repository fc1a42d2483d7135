/*
 * Locator strings for the live-now prompt: its dot icon, two titles, and play and close buttons.
 */
package com.zalnono.f1.automation

object LiveNowLocator {
    const val LIVE_NOW_ICON = "live_now_dot_icon"
    const val LIVE_NOW_WATCH_TITLE = "live_now_watch_title"
    const val LIVE_NOW_PLAY_BUTTON = "live_now_play_button"
    const val LIVE_NOW_RACE_TITLE = "live_now_race_title"
    const val LIVE_NOW_CLOSE_BUTTON = "live_now_close_button"
}
