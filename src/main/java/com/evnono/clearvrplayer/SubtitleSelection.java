package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

/**
 * This interface must be implemented if you want to use {@link Core.NonVideoSelection}
 * and have the ability to select a subtitle stream on open.
 */
public interface SubtitleSelection {

    /**
     * This method will ask the implementing class to supply a NonVideoSelection object
     * describing the subtitle stream to use.
     * @return the selection to use
     */
    Core.NonVideoSelection prepareNonVideoSelection();
}
