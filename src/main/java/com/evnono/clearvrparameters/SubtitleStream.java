/*
 * Wraps the core's description of one subtitle stream and remembers the track it belongs to,
 * reading the sub-track index from the current description each time it is asked.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;

import java.lang.ref.WeakReference;

/**
 * One stream of a {@link SubtitleTrack}, known by its sub-track index within that track.
 */
public class SubtitleStream {
    private Core.SubtitleStreamInfo coreSubtitleStreamInfo;
    /**
     * Weak, so a stream does not keep its track alive; getSubtitleTrack() returns null once the
     * track has been collected.
     */
    private final WeakReference<SubtitleTrack> subtitleTrack;

    public SubtitleStream(Core.SubtitleStreamInfo coreSubtitleStreamInfo, SubtitleTrack subtitleTrack) {
        this.coreSubtitleStreamInfo = coreSubtitleStreamInfo;
        this.subtitleTrack = new WeakReference<>(subtitleTrack);
    }

    public Core.SubtitleStreamInfo getCoreSubtitleStreamInfo() {
        return coreSubtitleStreamInfo;
    }

    public void setCoreSubtitleStreamInfo(Core.SubtitleStreamInfo coreSubtitleStreamInfo) {
        this.coreSubtitleStreamInfo = coreSubtitleStreamInfo;
    }

    public int getSubTrackIdx() {
        // Reads through the description set last, so it needs a non-null one; toString() depends
        // on it too.
        return coreSubtitleStreamInfo.getSubTrackID().getSubTrackIdx();
    }

    public SubtitleTrack getSubtitleTrack() {
        return subtitleTrack.get();
    }

    @Override
    public String toString() {
        return "SubtitleStream - sub track index: " + getSubTrackIdx();
    }
}
