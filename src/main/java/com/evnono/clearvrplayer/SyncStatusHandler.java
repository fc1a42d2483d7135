package com.evnono.clearvrplayer;

/**
 * Result callbacks for pollSyncStatus. A request ends in onSuccess, onFailure or onInterrupted.
 */
public interface SyncStatusHandler extends BaseRequestHandler {

    /**
     * Callback that is called when retrieving the sync status failed.
     *
     * @param playerFailureEvent details about the failure
     */
    void onFailure(final PlayerFailureEvent playerFailureEvent);

    /**
     * Callback that is called when the request was interrupted.
     */
    void onInterrupted();

    /**
     * Callback that is called when the request has finished successfully.
     *
     * @param syncStatus the retrieved sync status
     */
    void onSuccess(final SyncStatus syncStatus);

}
