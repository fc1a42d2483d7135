/*
 * Turns a serialized sync status message into an object that keeps only its sync state, mapped
 * from the core enum to SyncStates. The private constructor leaves the static parse method as the
 * only way to create one.
 */
package com.evnono.clearvrplayer;

import android.util.Log;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.SyncStates;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.google.protobuf.InvalidProtocolBufferException;

public class SyncStateChanged {


    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("SyncStateChanged", LogComponent.SDK);

    private SyncStates syncState;

    private SyncStateChanged(SyncStates syncState) {
        this.syncState = syncState;
    }

    public static SyncStateChanged parseSyncStatusMessageToSyncStateChanged(String jsonMessage){
        try {
            // String.getBytes uses the platform default charset, and the resulting bytes are
            // parsed as a protobuf SyncStatusMessage.
            Core.SyncStatusMessage coreSyncStatusMessage = Core.SyncStatusMessage.parseFrom(jsonMessage.getBytes());
            return new SyncStateChanged(SyncStates.getCoreSyncStateAsSyncState(coreSyncStatusMessage.getSyncState()));
        } catch (InvalidProtocolBufferException e) {
            TMLogger.fatal(LOG_SUBCOMPONENT_STATIC, "An error was thrown while parsing SyncStateChanged message. Please report this issue to Acme Streaming. Error: %s", Log.getStackTraceString(e));
        }
        // Reached only when parsing failed, so callers must handle a null result.
        return null;
    }

    public SyncStates getSyncState() {
        return syncState;
    }
}
