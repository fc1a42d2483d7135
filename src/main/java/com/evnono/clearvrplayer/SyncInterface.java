package com.evnono.clearvrplayer;

import com.evnono.clearvrparameters.SyncConfig;

/**
 * Sync control for the player. All calls return immediately and report through the given handler.
 */
interface SyncInterface {

    /**
     * Stop the sync service and clean up. This function is non-blocking
     *
     * @param requestHandler object to provide callbacks about the progress or result
     */
    void disableSync(PlayerRequestHandler requestHandler);

    /**
     * Start synchronizing and adjust the playback rate accordingly. This function is non-blocking
     *
     * @param syncConfig configuration to be used for synchronization
     * @param requestHandler object to provide callbacks about the progress or result
     */
    @SuppressWarnings("unused")
    void enableSync(SyncConfig syncConfig, PlayerRequestHandler requestHandler);

    /**
     * Poll for current sync status information. This function is non-blocking
     *
     * @param requestHandler object to provide callbacks about the progress or result
     */
    void pollSyncStatus(SyncStatusHandler requestHandler);

}
