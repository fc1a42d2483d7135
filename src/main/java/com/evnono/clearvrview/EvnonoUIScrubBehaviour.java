package com.evnono.clearvrview;

/**
 * What playback does while the user drags the seek bar: AUTO pauses it when thumbnails can be shown instead,
 * CONTINUE_PLAYING keeps playing, PAUSE always pauses.
 */
public enum EvnonoUIScrubBehaviour {
    AUTO,
    CONTINUE_PLAYING,
    PAUSE
}
