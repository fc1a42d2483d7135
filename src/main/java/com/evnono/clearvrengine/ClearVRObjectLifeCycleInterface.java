/*
 * Parent callback that ClearVRObject.destroy() calls once and then clears, leaving the actual
 * destruction to the parent.
 */
package com.evnono.clearvrengine;

interface ClearVRObjectLifeCycleInterface {

    void _cbChildScheduledForDestruction(final ClearVRObject child);

}
