package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

/**
 * Enum to give status about the synchronization.
 */
public enum SyncStates {
    Disabled(0),
    Syncing(1),
    InSync(2);

    /**
     * Static singleton instance of {@link TMLoggerSubcomponent} holding the prefix and
     * log component type for this logger.
     */
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("SyncStates",
                                                                                                 LogComponent.SDK
    );

    private final int
            value;

    /**
     * Enum constructor.
     *
     * @param value the value of this enum
     */
    SyncStates(int value) {
        this.value = value;
    }


    /**
     * Return the SyncStates based on the provided Core.SyncState.
     *
     * @param coreSyncState The Core.SyncState to be converted into a {@link SyncStates}
     * @return equivalent of the {@link SyncStates} (if found), or
     * {@link SyncStates#Disabled} if no match.
     */
    public static SyncStates getCoreSyncStateAsSyncState(Core.SyncState coreSyncState) {
        // Unlike the sibling converters, an unknown state is logged as fatal and does not throw,
        // so the caller still gets a value.
        switch (coreSyncState) {
            case DISABLED:
                return SyncStates.Disabled;
            case SYNCING:
                return SyncStates.Syncing;
            case IN_SYNC:
                return SyncStates.InSync;

            default:
                TMLogger.fatal(LOG_SUBCOMPONENT_STATIC, "Unable to convert Core.SyncStates: %s to SyncStates equivalent. Please report this issue to Evnono.", coreSyncState);
        }

        // Fallback code in Disabled state. Should never be reached.
        return SyncStates.Disabled;
    }
}
