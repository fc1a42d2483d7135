/*
 * Copies the UUID and progress out of a binary event's core download payload once, at
 * construction, so later reads never touch the event again.
 */
package com.evnono.clearvrplayer;

public class DownloadProgressEvent {
    // ---------------------------
    // Member values

    private final String uuid;

    private final float progress;

    public DownloadProgressEvent(BinaryEvent binaryEvent) {
        this.uuid = binaryEvent.getCoreBinaryEvent().getDownloadProgressEvent().getUUID();
        this.progress = binaryEvent.getCoreBinaryEvent().getDownloadProgressEvent().getProgress();
    }

    public String getUuid() {
        return this.uuid;
    }

    public float getProgress() {
        return this.progress;
    }
}
