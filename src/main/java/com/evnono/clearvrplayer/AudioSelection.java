package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

/**
 *  An AudioSelection provides additional configuration to the {@link AudioTrackSelection} to pick a more specific audio track.
 */
public interface AudioSelection {
    /**
     * Returns a core selection that AudioTrackSelection then completes with its disable flag and
     * preferred language.
     */
    Core.NonVideoSelection prepareNonVideoSelection();
}
