package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.StringConcat2;

import java.util.Locale;

/**
 * Event reporting that the player suspended or resumed playback because of a change in focus.
 */
public class PlayerFocusChangedEvent extends PlayerEvent {
    private final PlayerFocusAction action;

    public PlayerFocusChangedEvent(final PlayerFocusAction action, final String message, final int id) {
        super(message, id);
        this.action = action;
    }

    /**
     * Check to see if playback was suspended or resumed
     * @return An action the player has taken in relation to playback state
     */
    public PlayerFocusAction getPlayerAction() {
        return action;
    }

    @Override
    public String toString() {
        // The returned Locale is discarded, and the output does not depend on it.
        Locale.getDefault();
        // Throws NullPointerException if the event was built with a null action.
        return StringConcat2.concat("PlayerFocusChangedEvent - ", action.name());
    }

    /**
     * Possible actions as a result of a change in focus
     */
    public enum PlayerFocusAction {
        /**
         * Playback is being suspended.
         */
        SUSPENDING_PLAYBACK,
        /**
         * Playback is being resumed.
         */
        RESUMING_PLAYBACK
    }
}
