package com.evnono.clearvrplayer;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.AudioTrack;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrparameters.SubtitleTrack;
import com.evnono.clearvrparameters.VideoQuality;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Responsible for managing the current content items, keyed by their URL.
 * Incoming contentInfo objects are applied to the stored ContentItem so that it always holds the most recent version.
 * <p>
 * This class also keeps a weak reference to the EvnonoPlayer object that is associated with a given ContentItem.
 * Call updateContentItems() with the EvnonoPlayer that made the call to store that reference along with the contentInfo object.
 */
@AnyThread
public class ContentItemManager {

    /**
     * Singleton instance. Use this instance to access any of the methods listed below and avoid creating a new instance of this class.
     */
    public final static ContentItemManager instance = new ContentItemManager();
    /**
     * Entries are keyed by the content URL, so two items with the same URL share one entry.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ContentItemManager", hashCode(), LogComponent.SDK);
    private final Object contentItemsLock = new Object();
    private final BinaryEventObserver binaryEventObserver = new BinaryEventObserver("cim");
    private final HashMap<String, ContentItemBox> contentItems = new HashMap<>();
    /**
     * Non-null once init has registered the listener, which keeps init from registering twice.
     */
    private Object contentInfoListener;

    /**
     * Guards list lookups so a track index from the core outside 0..size-1 yields null instead of
     * an exception.
     */
    private <T> boolean isIndexValid(List<T> list, int idx) {
        if ((idx < 0) || (idx >= list.size()))
            return false;
        return true;
    }

    /**
     * Used in the cleanup process to remove ContentItems which were added with the specified Tiledmediaplayer.
     *
     * @param context  current context
     * @param evnonoPlayer tiledmediaplayer
     */
    public void clean(Context context, @Nullable EvnonoPlayer evnonoPlayer) {
        // Items whose player was garbage collected are cleaned and removed; items of the given
        // player are cleaned but stay in the map.
        synchronized (contentItemsLock) {
            for (Iterator<ContentItemBox> contentItemBoxIterator = contentItems.values().iterator();
                 contentItemBoxIterator.hasNext(); ) {
                ContentItemBox nextContentItemBox = contentItemBoxIterator.next();
                // Boxes are always built with a WeakReference, so this check only skips a
                // reference that is itself null.
                if (nextContentItemBox.evnonoPlayerWeakReference != null) {
                    EvnonoPlayer evnonoPlayerInThisContentItemBox = nextContentItemBox.evnonoPlayerWeakReference.get();

                    // With a null evnonoPlayer, only items whose player is gone are cleaned.
                    if ((evnonoPlayerInThisContentItemBox == null) || (evnonoPlayerInThisContentItemBox == evnonoPlayer)) { // The contentItem must be cleared if it has been called with this evnonoPlayer instance or when the contentItem was called with an unknown instance
                        nextContentItemBox.contentItem.clean(context);
                    }
                    if (evnonoPlayerInThisContentItemBox == null) { // if there is an entry for this contentItemBox from a EvnonoPlayer that has gone extinct, remove it to clean up loose refs
                        TMLogger.debug(LOG_SUBCOMPONENT, "Removing dangling ContentItem from ContentItemManager: %s", nextContentItemBox.contentItem.getCoreContentItem().getContentID().getURL());
                        // Removal goes through the iterator so the map can change while it is
                        // being walked.
                        contentItemBoxIterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Returns the audio track that is identified by the given trackID object.
     *
     * @param trackID trackID to look up
     * @return audio track object, or NULL
     */
    public AudioTrack getAudioTrackWithID(Core.ContentTrackID trackID) {
        // The lock is re-entrant, so nested lookups in getFeedWithID do not deadlock.
        synchronized (contentItemsLock) {
            Feed feed = getFeedWithID(trackID.getFeedID());
            if (feed == null)
                return null;
            if (isIndexValid(feed.getAudioTracks(), trackID.getTrackIdx()) == false) {
                return null;
            }
            return feed.getAudioTracks().get(trackID.getTrackIdx());
        }
    }

    /**
     * Returns the ContentItem object that holds the contentInfo object identified by the given contentID object
     *
     * @param coreContentID coreContentID to look up
     * @return contentItem object, or NULL
     */
    public ContentItem getContentItemWithID(Core.ContentID coreContentID) {
        synchronized (contentItemsLock) {
            if (!contentItems.containsKey(coreContentID.getURL())) {
                return null;
            } else {
                return (contentItems.get(coreContentID.getURL())).contentItem;
            }
        }
    }

    /**
     * Returns the feed object identified by the given coreFeedID object
     *
     * @param coreFeedID coreFeedID to look up
     * @return Feed object, or NULL
     */
    public Feed getFeedWithID(Core.ContentFeedID coreFeedID) {
        synchronized (contentItemsLock) {
            Core.ContentID contentID = coreFeedID.getContentID();

            ContentItem contentItem = getContentItemWithID(contentID);
            if (contentItem == null)
                return null;
            return contentItem.getFeed(coreFeedID.getFeedIdx());
        }
    }

    /**
     * Returns the subtitle track that is identified by the given trackID object.
     *
     * @param trackID trackID to look up
     * @return subtitle track object, or NULL
     */
    public SubtitleTrack getSubtitleTrackWithID(Core.ContentTrackID trackID) {
        synchronized (contentItemsLock) {
            Feed feed = getFeedWithID(trackID.getFeedID());
            if (feed == null)
                return null;
            if (isIndexValid(feed.getSubtitleTracks(), trackID.getTrackIdx()) == false) {
                return null;
            }
            return feed.getSubtitleTracks().get(trackID.getTrackIdx());
        }
    }

    /**
     * Returns the video quality that matches the given trackID object.
     *
     * @param trackID trackID to look up
     * @return video quality object, or NULL
     */
    public VideoQuality getVideoQualityWithID(Core.ContentTrackID trackID) {
        synchronized (contentItemsLock) {
            Feed feed = getFeedWithID(trackID.getFeedID());
            if (feed == null)
                return null;

            if (isIndexValid(feed.getVideoQualities(), trackID.getTrackIdx()) == false) {
                return null;
            }
            return feed.getVideoQualities().get(trackID.getTrackIdx());
        }
    }

    /**
     * Updates from the core carry no player, so they refresh item data but keep the existing
     * player association.
     */
    public void init() {
        if (contentInfoListener == null) {
            // Listener registration happens outside the lock; calling init from two threads at
            // once could register twice.
            contentInfoListener = binaryEventObserver.listenerManager.registerContentInfoChangedEventListener(binaryEventObserver.getObserverID(), BinaryEventReturnType.PROTO_MESSAGE, event -> {
                updateContentItems(event.getCoreContentInfo(), null);
            });
        }
    }

    /**
     * Removes the explicitly mentioned coreItem from the list of content items.
     *
     * @param coreItem core item to remove
     */
    public void removeContentItem(String coreItem) {
        synchronized (contentItemsLock) {
            contentItems.remove(coreItem);
        }
    }

    /**
     * Adds or updates the content item for the URL of the given contentInfo object.
     * If the content item was seen before, it will update the entry in the list to reflect the changed contentItem value.
     *
     * @param contentItem         incoming contentItem from the core
     * @param evnonoPlayerWeakReference EvnonoPlayer instance that is associated with this ContentItem. Does not need to be set.
     * @return content item that was identified and/or constructed from the incoming data
     */
    public ContentItem updateContentItems(Core.ContentInfo contentItem, @Nullable EvnonoPlayer evnonoPlayerWeakReference) {
        // Always returns the stored item, so callers share one ContentItem per URL.
        ContentItem returnItem;
        String coreContentItemKey = contentItem.getContentID().getURL();

        synchronized (contentItemsLock) {
            if (contentItems.containsKey(coreContentItemKey)) {
                ContentItemBox contentItemBox = contentItems.get(coreContentItemKey);
                if (contentItemBox != null) {
                    TMLogger.debug(LOG_SUBCOMPONENT, "Updating contentItem: %s", coreContentItemKey);
                    // The existing ContentItem object is updated in place, so references held
                    // elsewhere see the new contentInfo.
                    contentItemBox.contentItem.setCoreContentItem(contentItem);
                    // A new EvnonoPlayer may reference the same pre-existing contentItem.
                    if ((evnonoPlayerWeakReference != null) && (contentItemBox.evnonoPlayerWeakReference.get() != evnonoPlayerWeakReference)) {
                        int currentlyAssociatedEvnoNoPlayerObject = 0;
                        EvnonoPlayer currentlyAssociatedEvnonoPlayer = contentItemBox.evnonoPlayerWeakReference.get();
                        if (currentlyAssociatedEvnonoPlayer != null)
                            currentlyAssociatedEvnoNoPlayerObject = currentlyAssociatedEvnonoPlayer.hashCode();

                        TMLogger.debug(LOG_SUBCOMPONENT, "Updating EvnonoPlayer reference for contentItem: %s from evnonoPlayer %d to evnonoPlayer %d", coreContentItemKey, currentlyAssociatedEvnoNoPlayerObject, evnonoPlayerWeakReference.hashCode());
                        // The box fields are final, so a new box replaces the old one to switch
                        // the player reference.
                        contentItemBox = new ContentItemBox(contentItemBox.contentItem, evnonoPlayerWeakReference);
                        contentItems.put(coreContentItemKey, contentItemBox);
                    }
                }
            } else {
                returnItem = new ContentItem(contentItem);
                TMLogger.debug(LOG_SUBCOMPONENT, "Adding new contentItem: %s", returnItem);

                contentItems.put(coreContentItemKey, new ContentItemBox(returnItem, evnonoPlayerWeakReference));
            }

            returnItem = (contentItems.get(coreContentItemKey)).contentItem;
            return (returnItem);
        }
    }

    /**
     * Class that provides a bridged reference to the EvnonoPlayer.
     */
    public static class ContentItemBox {
        private final ContentItem contentItem;
        /**
         * Weak so that the manager does not keep a player alive; clean relies on the reference
         * clearing.
         */
        private final WeakReference<EvnonoPlayer> evnonoPlayerWeakReference;

        public ContentItemBox(ContentItem ci, EvnonoPlayer evnonoPlayer) {
            contentItem = ci;
            evnonoPlayerWeakReference = new WeakReference<>(evnonoPlayer);
        }
    }
}
