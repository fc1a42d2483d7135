/*
 * Holds the touch and gyro interaction settings of a view in a two-slot array, touch first, that
 * the getters read back by position.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrparameters.GyroInteractionConfig;
import com.evnono.clearvrparameters.TouchInteractionConfig;

/**
 * How the user interacts with the content of a view: by touch and/or by gyroscope. A null part turns that
 * interaction off. The configuration is handed as is to the interaction controller's configure().
 */
public class InteractionConfig {
    public final Object[] configuration;

    /** No touch or gyro interaction. */
    public InteractionConfig() {
        // An empty array, so both getters return null.
        this.configuration = new Object[0];
    }

    public InteractionConfig(TouchInteractionConfig touchInteractionConfig, GyroInteractionConfig gyroInteractionConfig) {
        this.configuration = new Object[]{touchInteractionConfig, gyroInteractionConfig};
    }

    public TouchInteractionConfig getTouchInteractionConfig() {
        // The cast relies on slot 0 holding a TouchInteractionConfig and slot 1 a
        // GyroInteractionConfig; the public array must keep that order.
        return configuration.length > 0 ? (TouchInteractionConfig) configuration[0] : null;
    }

    public GyroInteractionConfig getGyroInteractionConfig() {
        return configuration.length > 1 ? (GyroInteractionConfig) configuration[1] : null;
    }
}
