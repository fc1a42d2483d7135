/*
 * Pairs each return type one to one with the core's protobuf enum constant of the same meaning.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * The form in which the core returns a binary event to its listener.
 */
public enum BinaryEventReturnType {
    PROTO_MESSAGE(Core.BinaryEventReturnType.BINARY_EVENT_RETURN_TYPE_PROTO_MESSAGE),
    JSON(Core.BinaryEventReturnType.BINARY_EVENT_RETURN_TYPE_JSON),
    PROTO_WITH_JSON(Core.BinaryEventReturnType.BINARY_EVENT_RETURN_TYPE_PROTO_WITH_JSON);

    private final Core.BinaryEventReturnType coreValue;

    BinaryEventReturnType(Core.BinaryEventReturnType coreValue) {
        this.coreValue = coreValue;
    }

    /**
     * Each constant's constructor argument fixes the value returned here.
     */
    public Core.BinaryEventReturnType getAsCoreBinaryEventReturnType() {
        return coreValue;
    }
}
