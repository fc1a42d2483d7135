package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Package-private, so only code in this package can implement it.
 */
interface TimelineEventsUpdateListenerInterface {
    /**
     * Called by the player when a new {@link Core.TimelineEvents} message is
     * received from Core
     *
     * @param timelineEvents A {@link Core.TimelineEvents} message
     */
    public void onTimelineEventsUpdate(Core.TimelineEvents timelineEvents);
}
