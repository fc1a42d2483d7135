/*
 * Takes the content information out of a binary event once, at construction, and hands it out
 * unchanged.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

/**
 * The core's content information changed.
 */
public class ContentInfoChangedEvent {
    private final Core.ContentInfo coreContentInfo;

    public ContentInfoChangedEvent(BinaryEvent binaryEvent) {
        this.coreContentInfo = binaryEvent.getCoreBinaryEvent().getContentInfo();
    }

    public Core.ContentInfo getCoreContentInfo() {
        return coreContentInfo;
    }
}
