package com.evnono.clearvrplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Class that holds data and configuration of a downloaded content item.
 *
 * You can use the values stored in this class here to initiate the playback of a given downloaded item.
 */
public class DownloadedContentItem {
    private final String downloadID;
    private final String title;
    @Nullable private final Core.PopulateContentItemRequest contentItemRequest;
    @Nullable private final ContentItemConfig contentItemConfig;

    public DownloadedContentItem(@NonNull Core.DownloadedContentItem downloadedItem) {
        this.downloadID = downloadedItem.getDownloadID();
        this.title = downloadedItem.getTitle();
        // The request is kept only when the item has one; without it both the config and the
        // content URL stay null.
        this.contentItemRequest = (downloadedItem.hasContentItemRequest() ?
                downloadedItem.getContentItemRequest() :
                null);
        // The config is built once here from the request, so later getters return the same
        // instance.
        this.contentItemConfig = contentItemRequest != null ? new ContentItemConfig(contentItemRequest) : null;
    }

    /**
     * Returns the {@link ContentItemConfig} object associated with the downloaded item.
     *
     * @return the {@link ContentItemConfig} object, or null if no associated information could be found
     */
    @Nullable
    public ContentItemConfig getContentItemConfig() {
        return this.contentItemConfig;
    }

    /**
     * @return the ID of this download
     */
    @Nullable
    public String getDownloadID() {
        return downloadID;
    }

    /**
     * Get the title of the download item.
     *
     * @return the title of the download item.
     */
    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Get the URL of the content.
     *
     * @return the content URL as a {@code String}, or null if no URL was available/set
     */
    @Nullable
    public String getContentUrl() {
        // Null whenever the item had no content item request, not only when the URL itself is
        // unset.
        return (this.contentItemRequest != null ? this.contentItemRequest.getURL() : null);
    }

    /**
     * String representation of this object.
     *
     * @return the string representation
     */
    @NonNull
    @Override
    public String toString() {
        return "DownloadedContentItem{" +
                "downloadID='" + downloadID + '\'' +
                ", title='" + title + '\'' +
                ", contentUrl='" + getContentUrl() + '\'' +
                '}';
    }
}
