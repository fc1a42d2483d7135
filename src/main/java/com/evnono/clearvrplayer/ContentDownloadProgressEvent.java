/*
 * Download progress of a content item; toString() prints the progress with six decimals, so 0.5
 * shows as 0.500000.
 */
package com.evnono.clearvrplayer;

/**
 * The download progress (0 to 1) of the content item with the given uuid.
 */
public class ContentDownloadProgressEvent extends DownloadProgressEvent {
    public ContentDownloadProgressEvent(BinaryEvent binaryEvent) {
        super(binaryEvent);
    }

    @Override
    public String toString() {
        return String.format("ContentDownloadProgressEvent - uuid: %s, progress: %f", getUuid(), getProgress());
    }
}
