package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides access to timed metadata that is embedded as part of the media
 */
@SuppressWarnings({"unused"})
public class TimedMetadataEvent extends PlayerEvent {

    private final ArrayList<TimedMetadata> _timedMetadata;

    public TimedMetadataEvent(BinaryEvent be) {
        // Always built with the generic OK message; this event carries no failure state of its
        // own.
        super(ClearVRMessage.getGenericOKMessage());
        _timedMetadata = new ArrayList<>();

        // Every entry is converted in the order the core sent it; an empty list gives an event
        // with no metadata.
        List<Core.Metadata> protoTimedMetadata  = be.getCoreBinaryEvent().getTimedMetadataEvent().getMetadataList();
        for (Core.Metadata metadata : protoTimedMetadata) {
            _timedMetadata.add(new TimedMetadata(metadata));
        }
    }

    /**
     * The latest timed metadata received from the player.
     */
    public ArrayList<TimedMetadata> getTimedMetadata() {
        // Returns the live list, so changes a caller makes show up for anyone else holding this
        // event.
        return _timedMetadata;
    }

    @Override
    public String toString() {
        return "TimedMetadataEvent{" +
                "timedMetadata count=" + _timedMetadata.size() +
                '}';
    }
}
