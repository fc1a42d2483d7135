package com.evnono.clearvrplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Data class with information on a filtered timed metadata field.
 */

public class FilteredTimedMetadataField {
    private final String reference;
    private final FilteredTimedMetadataFieldValue value;

    public FilteredTimedMetadataField(Core.FilteredTimedMetadataFieldResult fieldResult) {
        reference = fieldResult.getReference();
        // Exactly one value kind is set per result; its case picks the matching typed wrapper.
        switch (fieldResult.getValueCase()) {
            case STRINGVALUE:
                value = FilteredTimedMetadataFieldValue.fromString(fieldResult.getStringValue());
                break;
            case INTVALUE:
                value = FilteredTimedMetadataFieldValue.fromInt(fieldResult.getIntValue());
                break;
            case FLOATVALUE:
                value = FilteredTimedMetadataFieldValue.fromFloat(fieldResult.getFloatValue());
                break;
            case BOOLVALUE:
                value = FilteredTimedMetadataFieldValue.fromBool(fieldResult.getBoolValue());
                break;
            // Covers a result with no value set and any value kind added later, so callers must
            // handle a null value.
            default:
                //If no supported value type has been provided, we just set it to null
                value = null;
                break;
        }
    }

    /**
     * Get metadata field reference
     * This is the same string that was passed in using a {@link MetadataSubscription}
     */
    @NonNull
    public String getReference() { return reference; }

    /**
     * Get metadata field value, or null if no supported value type was provided.
     *
     */
    @Nullable
    public FilteredTimedMetadataFieldValue getValue() {
        return value;
    }
}
