/*
 * Lists how playback reacts to dragging the seek bar. Each constant carries the string it takes in
 * JSON, which getValue() returns.
 */
package com.evnono.clearvrview;

/**
 * What playback does while the user drags the seek bar: AUTO pauses it when thumbnails can be shown instead,
 * CONTINUE_PLAYING keeps playing, PAUSE always pauses. The value is the form stored in JSON.
 */
public enum EvnonoUIScrubBehaviour {
    AUTO("auto"),
    CONTINUE_PLAYING("continuePlaying"),
    PAUSE("pause");

    private final String value;

    EvnonoUIScrubBehaviour(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
