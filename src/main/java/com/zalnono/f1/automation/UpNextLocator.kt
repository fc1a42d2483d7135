/*
 * Locator strings for the up-next rail and prompt: two titles, the watch-now and close buttons,
 * and the timer container.
 */
package com.zalnono.f1.automation

object UpNextLocator {
    const val UP_NEXT_RAIL = "up_next_rail"
    const val UP_NEXT_LIVE_TITLE = "up_next_live_title"
    const val UP_NEXT_WATCH_NOW_BUTTON = "up_next_watch_now_button"
    const val UP_NEXT_BTN_CLOSE = "up_next_btn_close"
    const val UP_NEXT_TIMER_CONTAINER = "up_next_timer_container"
    const val UP_NEXT_TITLE = "up_next_title"
}
