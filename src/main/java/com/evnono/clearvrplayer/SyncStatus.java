/*
 * Read-only view over one Core.SyncStatusMessage. Every getter reads the matching field of the
 * wrapped message on each call, so the object reflects exactly the message passed in and holds no
 * other state.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.SyncStates;

public class SyncStatus {

    @SuppressWarnings("unused")
    private static final String TAG = SyncStatus.class.getSimpleName();

    private Core.SyncStatusMessage syncStatusMessage;

    /**
     * A null message makes every getter and toString throw a NullPointerException, because none of
     * them check for it.
     */
    public SyncStatus(Core.SyncStatusMessage syncStatusMessage) {
        this.syncStatusMessage = syncStatusMessage;
    }

    public long getActualTime() {
        return syncStatusMessage.getActualTime();
    }

    public int getClientLatency() {
        return syncStatusMessage.getClientLatency();
    }

    public float getMaxPlaybackRate() {
        return syncStatusMessage.getMaxPlaybackRate();
    }

    public float getMaxPlaybackRateChange() {
        return syncStatusMessage.getMaxPlaybackRateChange();
    }

    public int getMaxTargetLag() {
        return syncStatusMessage.getMaxTargetLag();
    }

    public float getMinPlaybackRate() {
        return syncStatusMessage.getMinPlaybackRate();
    }

    public long getNTPTime() {
        return syncStatusMessage.getNTPTime();
    }

    public double getPlaybackRate() {
        return syncStatusMessage.getPlaybackRate();
    }

    public int getSyncEdgeLatency() {
        return syncStatusMessage.getSyncEdgeLatency();
    }

    /**
     * Unlike the other getters, this one converts: the core sync state enum is mapped to the
     * public SyncStates enum on each call.
     */
    public SyncStates getSyncState() {
        return SyncStates.getCoreSyncStateAsSyncState(syncStatusMessage.getSyncState());
    }

    public int getTargetLag() {
        return syncStatusMessage.getTargetLag();
    }

    public long getTargetTime() {
        return syncStatusMessage.getTargetTime();
    }

    @Override
    public String toString() {
        // Output starts with a newline and spans two lines. The first holds the configuration
        // fields (client latency, target lag limit and playback rate bounds), and the second holds
        // the current status (state, rate, lag, clock times and edge latency).
        return String.format(
                        "\n" +
                                "Configuration: clientLatency=%d, maxTargetLag=%d, maxPlaybackRate=%f, minPlaybackRate=%f, maxPlaybackRateChange=%f\n" +
                                "Status: syncState=%s, playbackRate=%f, targetLag=%d, ntpTime=%d, targetTime=%d, actualTime=%d, syncEdgeLatency=%d",

                        getClientLatency(),
                        getMaxTargetLag(),
                        getMaxPlaybackRate(),
                        getMinPlaybackRate(),
                        getMaxPlaybackRateChange(),

                        getSyncState(),
                        getPlaybackRate(),
                        getTargetLag(),
                        getNTPTime(),
                        getTargetTime(),
                        getActualTime(),
                        getSyncEdgeLatency());
    }
}
