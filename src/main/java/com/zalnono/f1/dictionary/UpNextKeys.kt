/*
 * Holds dictionary lookup keys for the up-next prompt's countdown, close and watch buttons.
 */
package com.zalnono.f1.dictionary

object UpNextKeys {
    const val STARTS_IN = "up_next_starts_in"
    const val CLOSE = "up_next_close"
    const val WATCH_LIVE = "up_next_watch_live"
    const val WATCH_NOW = "up_next_watch_now"
}
