package com.evnono.clearvrengine;

/**
 * Interface that represents a UI Interaction controller. You can extend this interface if you want to add any specific configuration for your Interaction Controller behaviours
 */
public interface ClearVRInteractionControllerInterface {
    /**
     * Sets the interaction controller's configuration
     * @param opt - configuration data.
     */
    void configure(Object... opt);
}
