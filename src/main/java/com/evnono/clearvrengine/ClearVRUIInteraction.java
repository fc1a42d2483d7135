package com.evnono.clearvrengine;

/**
 * Interface allowing you to listen to interaction of UI components.
 */
public interface ClearVRUIInteraction
{
    /**
     * Called by the SDK on behalf of a user click on the component.
     */
    void onClick();
}
