package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrplayer.SubtitleSelection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Represents a subtitle track.
 * Sub-streams are encapsulated by {@link SubtitleStream}.
 */
public class SubtitleTrack implements SubtitleSelection {
    /**
     * Held weakly, so this track does not keep its Feed alive; getFeed returns null once the Feed
     * has been collected.
     */
    final private WeakReference<Feed> feed;
    private final ArrayList<SubtitleStream> subtitleStreams = new ArrayList<>();
    private Core.SubtitleTrackInfo coreSubtitleTrackInfo;

    public SubtitleTrack(Core.SubtitleTrackInfo coreSubtitleTrackInfo, Feed feed) {
        this.coreSubtitleTrackInfo = coreSubtitleTrackInfo;
        this.feed = new WeakReference<>(feed);
        for (Core.SubtitleStreamInfo subInfo : coreSubtitleTrackInfo.getStreamsList()) {
            // Each stream is given a back-reference to this track when it is created.
            this.subtitleStreams.add(new SubtitleStream(subInfo, this));
        }
    }

    /**
     * Determines whether two SubtitleTracks are equal.
     * Two SubtitleTracks are considered equal if their contentTrackID is the same.
     *
     * @param other the other SubtitleTrack
     * @return true if the two SubtitleTracks are equal
     */
    public boolean equals(SubtitleTrack other) {
        // Compares by contentTrackID only, and throws if other is null.
        return this.getCoreSubtitleTrackInfo().getContentTrackID().equals(other.getCoreSubtitleTrackInfo().getContentTrackID());
    }

    public Core.SubtitleTrackInfo getCoreSubtitleTrackInfo() {
        return this.coreSubtitleTrackInfo;
    }

    public Feed getFeed() {
        return this.feed.get();
    }

    /**
     * @return the language of this SubtitleTrack
     */
    public String getLanguage() {
        return this.coreSubtitleTrackInfo.getLanguage();
    }

    /**
     * @return a human readable name for this SubtitleTrack
     */
    public String getName() {
        return this.coreSubtitleTrackInfo.getName();
    }

    /**
     * @return an array of SubtitleStreams for this SubtitleTrack.
     */
    public SubtitleStream[] getSubtitleStreams() {
        // Returns a fresh array each time, so callers cannot change the internal list.
        return this.subtitleStreams.toArray(new SubtitleStream[0]);
    }

    @Override
    public Core.NonVideoSelection prepareNonVideoSelection() {
        Core.NonVideoSelection.Builder selection = Core.NonVideoSelection.newBuilder();
        // Only the content track ID identifies the selection; the name, language and streams are
        // not sent.
        selection.setContentTrackID(this.coreSubtitleTrackInfo.getContentTrackID());
        return selection.build();
    }

    public void setCoreSubtitleTrackInfo(Core.SubtitleTrackInfo coreSubtitleTrackInfo) {
        this.coreSubtitleTrackInfo = coreSubtitleTrackInfo;
        // Update streams with a matching sub track index, add the ones that are new.
        listIterator: for (final Core.SubtitleStreamInfo subInfo : coreSubtitleTrackInfo.getStreamsList()) {
            for (SubtitleStream stream : this.subtitleStreams) {
                if (stream.getCoreSubtitleStreamInfo().getSubTrackID().getSubTrackIdx()
                        == subInfo.getSubTrackID().getSubTrackIdx()) {
                    stream.setCoreSubtitleStreamInfo(subInfo);
                    continue listIterator;
                }
            }
            // Only reached when no existing stream has this index. Streams that are missing from
            // the new info are not removed.
            this.subtitleStreams.add(new SubtitleStream(subInfo, this));
        }
    }

    @Override
    public String toString() {
        return "Language: " + getLanguage() + ", name: " + getName() + ", streams: " + this.subtitleStreams.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SubtitleTrack)) {
            return false;
        }
        if (this == other) {
            return true;
        }

        SubtitleTrack otherTrack;
        try {
            otherTrack = (SubtitleTrack) other;
        } catch (Exception ex) {
            return false;
        }
        // Equality depends only on contentTrackID; hashCode is not overridden here.
        return this.getCoreSubtitleTrackInfo().getContentTrackID() == otherTrack.getCoreSubtitleTrackInfo().getContentTrackID();
    }
}
