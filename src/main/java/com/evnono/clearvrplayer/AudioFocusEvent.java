/*
 * Reports whether the player currently holds audio focus, with message and timestamp handled by
 * PlayerEvent.
 */
package com.evnono.clearvrplayer;

import java.util.Locale;

public class AudioFocusEvent extends PlayerEvent {
    private final boolean playerHasAudioFocus;
    public AudioFocusEvent(boolean playerHasAudioFocus, String message, int wallclockTimestamp) {
        super(message, wallclockTimestamp);
        this.playerHasAudioFocus = playerHasAudioFocus;
    }

    public boolean playerHasAudioFocus() {
        return this.playerHasAudioFocus;
    }

    @Override
    public String toString() {
        // Formats with the device's default locale; the flag prints as true or false.
        return String.format(Locale.getDefault(), "AudioFocusEvent - has focus: %s", this.playerHasAudioFocus);
    }
}
