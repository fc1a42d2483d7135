package com.evnono.clearvrplayer;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core;

import java.util.ArrayList;

/**
 * Event that indicates a FilteredTimedMetadataEvent has been received.
 * Corresponding listener: {@link FilteredTimedMetadataListener}
 *
 * It carries the fields that match the metadata subscriptions registered when configuring the player.
 */
public class FilteredTimedMetadataEvent extends PlayerEvent {
    /**
     * Filled once in the constructor; getFields hands out this same list, so changes by a caller
     * are seen by every holder of the event.
     */
    private final ArrayList<FilteredTimedMetadataField> fields = new ArrayList<>();

    @SuppressWarnings("unused")
    public FilteredTimedMetadataEvent(BinaryEvent binaryEvent) {
        // The event always carries the generic OK message; the payload is only the fields read
        // from the binary event.
        super(ClearVRMessage.getGenericOKMessage());
        // Fields keep the order in which the core event lists them; an empty list gives an event
        // with no fields.
        for (Core.FilteredTimedMetadataFieldResult fieldResult : binaryEvent.getCoreBinaryEvent().getFilteredTimedMetadataEvent().getFieldsList()) {
            this.fields.add(new FilteredTimedMetadataField(fieldResult));
        }
    }

    /**
     * Get all the metadata fields contained in this event
     *
     */
    @UiThread
    @NonNull
    public ArrayList<FilteredTimedMetadataField> getFields() {
        return this.fields;
    }

    /**
     * Provide a String representation of this object.
     *
     * @return the string representation.
     */
    @NonNull
    @Override
    public String toString() {
        return "FilteredTimedMetadataEvent{fields count=" + fields.size() + '}';
    }
}
