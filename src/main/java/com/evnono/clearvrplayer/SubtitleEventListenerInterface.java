package com.evnono.clearvrplayer;

/**
 * Listener for subtitle events that follow the play head.
 */
public interface SubtitleEventListenerInterface {

    /**
     * This is fired whenever there is a subtitle event that is synchronized with the play head
     * position of the content
     * @param e the subtitle event
     */
    void onSubtitle(SubtitleEvent e);

}
