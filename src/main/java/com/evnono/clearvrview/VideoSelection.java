package com.evnono.clearvrview;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Used for video quality selection
 */
public interface VideoSelection {

    
    /**
     * Turns this selection into the form the core layer uses.
     */
    Core.VideoSelection prepareVideoSelection();

}
