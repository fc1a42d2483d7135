package com.zalnono.f1.ui.tiledmediaplayer

/**
 * State of the scrub bar.
 */
enum class ScrubBarState {
    /**
     * The user isn't touching the scrub bar.
     */
    IDLE,

    /**
     * The user is touching the scrubber.
     */
    USER_TOUCHING_SCRUBBER,

    /**
     * The user is touching the live indicator.
     */
    USER_TOUCHING_LIVE_INDICATOR,
}
