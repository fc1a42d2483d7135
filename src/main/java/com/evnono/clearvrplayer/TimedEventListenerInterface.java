package com.evnono.clearvrplayer;

/**
 * Listener for timed events that follow the play head.
 */
public interface TimedEventListenerInterface {

    /**
     * This is fired whenever there is a timed event that is synchronized with the play head position of the content.
     * @param e wrapper with timingReports information
     */
    void onTimeUpdate(TimedEvent e);

}
