/*
 * Event that carries the SubtitleStream given at construction; getSubtitleStream returns it
 * unchanged and toString puts a fixed label in front of it.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrparameters.SubtitleStream;

public class SubtitleTrackChangedEvent extends PlayerEvent{

    private final SubtitleStream subtitleStream;

    public SubtitleTrackChangedEvent(SubtitleStream selection) {
        super(ClearVRMessage.getGenericOKMessage()); //use a generic, empty version as this event does not send/receive messages
        this.subtitleStream = selection;
    }

    public SubtitleStream getSubtitleStream() {
        return subtitleStream;
    }

    @Override
    public String toString() {
        // String concatenation prints "null" here when the event was built with no stream.
        return "SubtitleTrackChanged: " + subtitleStream;
    }

}
