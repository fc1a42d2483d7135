/*
 * Callback receiving each ContentDownloadProgressEvent of a content download.
 */
package com.evnono.clearvrplayer;

/**
 * Receives the progress of a content download.
 */
public interface ContentDownloadProgressListenerInterface {
    void onDownloadProgress(ContentDownloadProgressEvent contentDownloadProgressEvent);
}
