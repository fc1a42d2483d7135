/*
 * Wraps the core's log component constants and converts between a component and the number that
 * crosses to the core.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * The part of the player a log statement or SDK event belongs to. Its value is the number of the
 * matching Core LogComponent, which is what crosses to the core.
 */
public enum LogComponent {
    TM_CORE(Core.LogComponent.LOG_COMPONENT_TM_CORE),
    NRP(Core.LogComponent.LOG_COMPONENT_NRP),
    MEDIA_FLOW(Core.LogComponent.LOG_COMPONENT_MEDIA_FLOW),
    SDK(Core.LogComponent.LOG_COMPONENT_SDK),
    SIGMA_AUDIO(Core.LogComponent.LOG_COMPONENT_SIGMA_AUDIO),
    USER(Core.LogComponent.LOG_COMPONENT_USER);

    private final Core.LogComponent coreValue;

    LogComponent(Core.LogComponent coreValue) {
        this.coreValue = coreValue;
    }

    public int getValue() {
        // Read from the core constant on every call, so the SDK keeps no separate copy of the
        // numbers.
        return coreValue.getNumber();
    }

    /**
     * A number no component has falls back to SDK.
     */
    public static LogComponent fromInt(int value) {
        // A linear scan that compares each constant's core number with the argument, in
        // declaration order; no input makes it throw or return null.
        for (LogComponent component : values()) {
            if (component.getValue() == value) {
                return component;
            }
        }
        return SDK;
    }
}
