package com.evnono.clearvrplayer;

import android.content.Context;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.ContentEventType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.AudioTrack;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrparameters.SubtitleTrack;
import com.evnono.clearvrview.VideoSelection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * ContentItem represents an item of content.
 * Each ContentItem has one or more feeds (see {@link Feed}).
 */
public class ContentItem implements VideoSelection, AudioSelection, SubtitleSelection {
    /**
     * The tag includes hashCode, so log lines from different items can be told apart.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("SDK-ContentItem", this.hashCode(), LogComponent.SDK);
    private Core.ContentInfo coreContentItem;
    /**
     * The length is fixed at construction. setCoreContentItem updates these Feed objects in place
     * instead of replacing them.
     */
    private final Feed[] feeds;

    public ContentItem(Core.ContentInfo coreContentItem)
    {
        this.coreContentItem = coreContentItem;

        // Generate the feeds
        this.feeds = new Feed[coreContentItem.getFeedsList().size()];
        for(int i = 0; i < coreContentItem.getFeedsCount(); i++) {
            this.feeds[i] = new Feed(coreContentItem.getFeeds(i), this);
        }
    }

    public void clean(Context context) {
        String contentURL = this.getUrl();
        if(contentURL != null && !contentURL.isEmpty()) {
            // remove the file scheme from content url as this won't match anyway
            String contentFilePath = contentURL.replace("file://","");
            if(context != null ) {
                // only delete contents that are part of our cache file
                if(!contentFilePath.contains(context.getCacheDir().getAbsolutePath())) {
                    return;
                }

                File fileToDelete = new File(contentFilePath);
                // A file that is already gone is not an error. Only a failed delete is logged.
                if(fileToDelete.exists()) {
                    TMLogger.debug(LOG_SUBCOMPONENT, "Removing file from cache dir: %s", contentFilePath);
                    if(!fileToDelete.delete()) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "Failed to delete cache file: %s", contentFilePath);
                        return;
                    }
                }
            } else {
                TMLogger.error(LOG_SUBCOMPONENT, "Cannot remove file from cache dir: %s. Context is null", contentFilePath);
            }
        }
    }

    /**
     * Compare contentItem to exptected content item.
     * @param o Object to compare to.
     * @return true if provided object is a ContentItem and has the same contentID.
     */
    @Override
    public boolean equals(Object o) {
        // This also returns false for null, because instanceof is false for null.
        if (!(o instanceof ContentItem)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        try {
            ContentItem content = (ContentItem) o;
            // Equality depends only on the content ID, not on feeds or metadata. Any exception
            // while reading it counts as not equal.
            return this.getCoreContentItem().getContentID().equals(content.getCoreContentItem().getContentID());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Optional free-form metadata.
     *
     * @return (String) metadata represented in json format, null if no metadata was specified.
     */
    public String getContentMetadata() {
        // Core reports missing metadata as an empty string, which is returned here as null.
        if(!this.coreContentItem.getContentMetadataJSON().isEmpty()) {
            return this.coreContentItem.getContentMetadataJSON();
        } else {
            return null;
        }
    }

    /**
     * Counter that reflects changes in mutable content properties.
     */
    public long getContentStateCounter() {
        return this.coreContentItem.getContentStateCounter();
    }

    /**
     * Returns the Core.ContentInfo instance for this ContentItem.
     * @return Core.ContentInfo instance for this ContentItem.
     */
    public Core.ContentInfo getCoreContentItem() {
        return this.coreContentItem;
    }

    /**
     * Returns the list of cross feed audio tracks available for the ContentItem from all feeds.
     * @return Cross feed audio track list.
     */
    public List<AudioTrack> getCrossFeedAudioTracks() {
        List<AudioTrack> crossFeedAudioTracks = new ArrayList<>();
        HashSet<Core.ContentTrackID> validAudioTracks = new HashSet<>();

        // Core lists cross-feed tracks by content track ID. Matching AudioTrack objects are
        // collected from every feed, so an ID present in two feeds yields two entries.
        for(Core.CompactAudioTrackInfo compactAudioTrackInfo: this.coreContentItem.getCrossFeedAudioTracksList()) {
            validAudioTracks.add(compactAudioTrackInfo.getContentTrackID());
        }

        for(Feed feed: feeds) {
            for(AudioTrack audioTrack: feed.getAudioTracks()) {
                if(validAudioTracks.contains(audioTrack.prepareNonVideoSelection().getContentTrackID())) {
                    crossFeedAudioTracks.add(audioTrack);
                }
            }
        }

        return crossFeedAudioTracks;
    }

    /**
     * Returns the list of cross feed subtitle tracks available for the ContentItem from all feeds.
     * @return Cross feed subtitle track list.
     */
    public List<SubtitleTrack> getCrossFeedSubtitleTracks() {
        List<SubtitleTrack> crossFeedSubtitleTracks = new ArrayList<>();
        HashSet<Core.ContentTrackID> validSubtitleTracks = new HashSet<>();

        // Same matching as for audio: one entry per feed that holds a listed subtitle track ID.
        for(Core.CompactSubtitleTrackInfo compactSubtitleTrackInfo: this.coreContentItem.getCrossFeedSubtitleTracksList()) {
            validSubtitleTracks.add(compactSubtitleTrackInfo.getContentTrackID());
        }

        for(Feed feed: feeds) {
            for(SubtitleTrack subtitleTrack: feed.getSubtitleTracks()) {
                if(validSubtitleTracks.contains(subtitleTrack.prepareNonVideoSelection().getContentTrackID())) {
                    crossFeedSubtitleTracks.add(subtitleTrack);
                }
            }
        }

        return crossFeedSubtitleTracks;
    }

    /**
     * Content event type for this content item.
     *
     * @return content event type for this content item.
     */
    public ContentEventType getEventType() {
        return ContentEventType.fromCoreContentEventType(this.coreContentItem.getEventType());
    }

    /**
     * Returns the requested feed or null if the index was higher than the number of feeds.
     * @param index Index of the feed priorty (0 is the base feed).
     * @return If the index was higher then the number of feeds null is returned
     */
    public Feed getFeed(int index) {
        // index == feeds.length already returns null, e.g. index 2 on a two-feed item.
        if(index >= feeds.length) {
            return null;
        }
        return feeds[index];
    }

    /**
     * Returns the Feed array for this content item.
     * @return Feed array for this content item.
     */
    public Feed[] getFeeds() {
        // Copies the array so callers cannot replace or reorder this item's feeds. The Feed
        // objects themselves are shared.
        return Arrays.copyOf(feeds, feeds.length);
    }

    /**
     * When set true no further changes to the feed order are allowed (either by user or creator itself).
     */
    public Boolean getFeedsLocked() {
        // The lock state is read from feed 0, the base feed, only.
        return this.feeds[0].getCoreFeed().getLocked();
    }

    /**
     * The URL of the content identifier of this ContentItem.
     */
    public String getUrl() {
        return this.coreContentItem.getContentID().getURL();
    }

    /**
     * Returns whether this item has multiple feeds or not.
     * @return Returns true if this content item is a multiview item.
     */
    public boolean isMultiview(){
        return this.feeds.length > 1;
    }

    /**
     * Selects the whole item by its content ID only, with no feed or track.
     */
    @Override
    public Core.NonVideoSelection prepareNonVideoSelection() {
        Core.NonVideoSelection.Builder nonVideoSelection = Core.NonVideoSelection.newBuilder();
        nonVideoSelection.setContentID(this.coreContentItem.getContentID());
        return nonVideoSelection.build();
    }

    @Override
    public Core.VideoSelection prepareVideoSelection() {
        Core.VideoSelection.Builder videoSelection = Core.VideoSelection.newBuilder();
        videoSelection.setContentID(this.coreContentItem.getContentID());
        return videoSelection.build();
    }

    /**
     * Sets the core content item and updates the feeds with it.
     * @param coreContentItem The new updated core content item.
     */
    public void setCoreContentItem(Core.ContentInfo coreContentItem) {
        // The new info must not have more feeds than the array holds. If it has fewer, the
        // remaining Feed objects keep their previous core feed.
        this.coreContentItem = coreContentItem;

        // Update feeds
        for(int i = 0; i < coreContentItem.getFeedsCount(); i++) {
            this.feeds[i].setCoreFeed(coreContentItem.getFeeds(i));
        }
    }

    /**
     * Returns a string representation of this object.
     * @return The string representation of this object.
     */
    @Override
    public String toString() {
        String out = String.format(" \n" +
                "Event type: %s. Hashcode: %d, Metadata: %s. Feeds (%d) \n",
                getEventType(), hashCode(), getContentMetadata() != null ? getContentMetadata().toString() : "not available", feeds.length);

        StringBuilder sb = new StringBuilder(out);
        int index = 0;
        for (Feed feed : feeds) {
            sb.append(String.format("|-- Index %d\n", index));
            sb.append(String.format("%s\n", feed));
            // Remove last newline for all but the last element
            if (index != feeds.length - 1) {
                sb.setLength(sb.length() - 1);
            }
            index++;
        }

        return sb.toString();
    }
}
