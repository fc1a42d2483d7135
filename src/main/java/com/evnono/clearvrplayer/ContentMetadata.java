/*
 * Wraps a core content metadata message and exposes its content ID, which is also the only field
 * toString prints.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

import java.util.Locale;

/**
 * This class contains information about the content.
 * 
 */
public class ContentMetadata {

    private final Core.ContentMetadata coreContentMetadata;

    public ContentMetadata(Core.ContentMetadata clearVRContentMetadata) {
        coreContentMetadata = clearVRContentMetadata;
    }

    public int getContentID() {
        return coreContentMetadata.getContentID();
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits in ASCII form whatever the device locale is.
        return String.format(Locale.US, "contentID: %d", this.getContentID());
    }
}
