/*
 * Lists the value types a metadata subscription can request and maps each onto the matching Core
 * enum.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Enum to indicate the Metadata subscription value type.
 */

public enum MetadataSubscriptionValueType {
    STRING,
    INT,
    FLOAT,
    BOOL,
    ;

    public Core.MetadataSubscriptionValueType toCoreType()
    {
        switch (this) {
            // Placing default with STRING makes any unmatched constant map to the string type and
            // leaves no path without a return.
            default:
            case STRING:
                return Core.MetadataSubscriptionValueType.METADATA_VALUE_STRING;
            case INT:
                return Core.MetadataSubscriptionValueType.METADATA_VALUE_NUMBER_INT;
            case FLOAT:
                return Core.MetadataSubscriptionValueType.METADATA_VALUE_NUMBER_FLOAT;
            case BOOL:
                return Core.MetadataSubscriptionValueType.METADATA_VALUE_BOOL;
        }
    }
}
