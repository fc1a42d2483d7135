/*
 * Plain holder for a view action: its type, an optional object, width, height and an instance
 * counter, with a toString for logging.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrenums.ClearVRViewActionTypes;

/**
 * Describes an action to be executed on a view, with an optional object and
 * dimensions.
 *
 */
class ClearVRViewAction {
    Object object;
    int width;
    int height;
    /**
     * The counter and type are fixed at construction, while object and sizes can be reassigned.
     */
    final int instanceCounter;
    final ClearVRViewActionTypes clearVRViewActionType;

    ClearVRViewAction(Object object, int width, int height, int instanceCounter, ClearVRViewActionTypes clearVRViewActionType) {
        this.object = object;
        this.width = width;
        this.height = height;
        this.instanceCounter = instanceCounter;
        this.clearVRViewActionType = clearVRViewActionType;
    }

    @Override
    public String toString() {
        // Reports only whether object is non-null, so logging never calls the object's own
        // toString.
        return String.format("Type: %s, Object != null: %b, width: %d, height: %d, InstanceCounter: %d", clearVRViewActionType, object != null, width, height, instanceCounter);
    }
}
