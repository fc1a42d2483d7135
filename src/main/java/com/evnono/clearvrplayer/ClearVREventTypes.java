package com.evnono.clearvrplayer;

/**
 * An enum representing several possible ClearVR events
 */
public enum ClearVREventTypes {
    /**
     * NONE stands for no event. GENERIC is the default type used by getGenericOKEvent().
     */
    NONE,
    UNABLE_TO_LOAD_CONTENT,
    SUSPENDING_PLAYBACK_AFTER_APPLICATION_LOST_FOCUS,
    RESUMING_PLAYBACK_AFTER_APPLICATION_REGAINED_FOCUS,
    AUDIO_FOCUS_CHANGED,
    GENERIC
}
