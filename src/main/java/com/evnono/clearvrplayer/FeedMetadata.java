package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

import java.util.Locale;

/**
 * This class contains information about the feed.
 * 
 */
public class FeedMetadata {

    private final Core.FeedMetadata coreFeedMetadata;

    /**
     * Wraps the core metadata as given; a null argument makes getChannelID throw.
     */
    public FeedMetadata(Core.FeedMetadata clearVRFeedMetadata) {
        coreFeedMetadata = clearVRFeedMetadata;
    }

    /**
     * Returns the channel ID for this feed.
     *
     * @return The channel ID for this feed.
     */
    public int getChannelID() {
        return coreFeedMetadata.getChannelID();
    }

    @Override
    public String toString() {
        // Locale.US keeps the digit formatting independent of the device locale.
        return String.format(Locale.US, "ChannelID: %d", this.getChannelID());
    }
}
