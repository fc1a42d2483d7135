/*
 * Log upload callbacks: failure, interruption, or success carrying the server log ID.
 */
package com.evnono.clearvrplayer;

/**
 * @hide
 */
public interface UploadLogRequestHandler extends BaseRequestHandler {

    void onFailure(PlayerFailureEvent pe);

    void onInterrupted();

    void onSuccess(String serverLogId);
}
