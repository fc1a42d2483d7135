package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;

import java.util.Arrays;
import java.util.Objects;

/**
 * <p>
 * This class is a unique identifier for tracks. It is necessary to uniquely
 * identify a track in the case where there are multiple feeds, each containing
 * multiple tracks.
 *
 */
public class TrackID {
    /**
     * Every accessor and equals read through this wrapped core message; it is never reassigned
     * after construction.
     */
    private final Core.TrackID coreTrackID;

    /**
     * Constructs a TrackID object with the specified feed index and track index.
     *
     * @param feedIdx The index of the feed this track belongs to.
     * @param trackIdx The index of the track.
     */
    public TrackID(int feedIdx, int trackIdx) {
        Core.TrackID.Builder builder = Core.TrackID.newBuilder();
        builder.setFeedIdx(feedIdx);
        builder.setTrackIdx(trackIdx);
        coreTrackID = builder.build();
    }

    /**
     * The incoming core message is stored as given, so a null argument makes later getters and
     * equals throw.
     */
    public TrackID(Core.TrackID incomingTrackID) {
        coreTrackID = incomingTrackID;
    }

    /**
     * Returns the index of a track in a list of tracks, or -1 if the track does not
     * appear in the list.
     *
     * @param tidList The list of tracks to search.
     * @param lookingForTID The track to search for.
     * 
     * @return The index of the track in the list, or -1 if the track does not appear in
     *         the list.
     */
    public static int indexOf(TrackID[] tidList, TrackID lookingForTID) {
        // Relies on equals below, so a different instance with the same feed and track index
        // matches. A null list throws.
        return Arrays.asList(tidList).indexOf(lookingForTID);
    }

    // ==================================================================================
    // Getters
    // ==================================================================================

    /**
     * Returns the index of the track.
     *
     * @return the index of the track
     */
    public int getTrackIndex() {
        return coreTrackID.getTrackIdx();
    }

    /**
     * Gets the index of the feed.
     *
     * @return the index of the feed
     */
    public int getFeedIndex() {
        return coreTrackID.getFeedIdx();
    }

    // ==================================================================================
    // Other class code
    // ==================================================================================
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TrackID tid = (TrackID) o;
        // Equality compares only the feed index and track index, not the whole core message.
        return (coreTrackID.getTrackIdx() == tid.coreTrackID.getTrackIdx() && coreTrackID.getFeedIdx() == tid.coreTrackID.getFeedIdx());
    }

    @Override
    public int hashCode() {
        // Hashes the whole core message while equals uses only the two indices, so the hash
        // depends on the core message's own hashCode.
        return Objects.hash(coreTrackID);
    }

    @Override
    public String toString() {
        // Example: feed 1, track 2 gives "FeedIndex: 1, trackIndex: 2".
        return String.format("FeedIndex: %d, trackIndex: %d", getFeedIndex(), getTrackIndex());
    }
}
